/*
 * Wraps a notification's string identifier in an inline type, keeping it apart from other strings.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class NotificationId(val value: String) : Parcelable
