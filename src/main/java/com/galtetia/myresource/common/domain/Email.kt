/*
 * Wraps a string as an inline value class that Parcelize can write to Parcels.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Email(val value: String) : Parcelable
