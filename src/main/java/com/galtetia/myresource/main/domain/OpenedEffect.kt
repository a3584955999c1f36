/*
 * Sealed effect whose only case is one stateless singleton object.
 */
package com.galtetia.myresource.main.domain

sealed class OpenedEffect : SealedEffect() {
    object OpenedEffectInstance : OpenedEffect()
}
