/*
 * Parcelable inline wrapper giving a phone string its own type.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Phone(
    val value: String
) : Parcelable
