/*
 * Holds one notification with its creation time and its deleted and read flags, made parcelable by
 * Parcelize.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDateTime

@Parcelize
data class Notification(val id: NotificationId, val created: LocalDateTime, val message: String, val deleted: Boolean, val read: Boolean) : Parcelable
