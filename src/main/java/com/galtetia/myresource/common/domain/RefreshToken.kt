/*
 * Inline wrapper typing a token string; unlike its siblings, it is not Parcelable.
 */
package com.galtetia.myresource.common.domain

@JvmInline
value class RefreshToken(
    val value: String
)
