/*
 * Lists the two animation kinds available: fading and sliding.
 */
package com.galtetia.myresource.common.ui

enum class AnimationType {

    FADE,
    SLIDE
}
