/*
 * Inline wrapper that types a URL string and makes it Parcelable.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class AppUrl(val value: String) : Parcelable
