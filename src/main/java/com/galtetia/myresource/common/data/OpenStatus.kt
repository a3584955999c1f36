/*
 * Two-state open/closed flag with Closed first, then Open.
 */
package com.galtetia.myresource.common.data

enum class OpenStatus { Closed, Open }
