/*
 * Parcelable inline wrapper keeping this id distinct from plain strings.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class PhoneNumberId(
    val value: String,
) : Parcelable
