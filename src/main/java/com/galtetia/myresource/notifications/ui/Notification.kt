/*
 * Holds one notification's id, creation time as text, message and background color; @Parcelize
 * lets it be passed through a Bundle or Intent.
 */
package com.galtetia.myresource.notifications.ui

import android.os.Parcelable

import com.galtetia.myresource.common.domain.NotificationId

import kotlinx.parcelize.Parcelize

@Parcelize
data class Notification(
    val id: NotificationId,
    val created: String,
    val message: String,
    val backgroundColor: Int
) : Parcelable
