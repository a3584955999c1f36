/*
 * Wraps a list of Notification values in a single Parcelable object.
 */
package com.galtetia.myresource.notifications.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Notifications(
    val notifications: List<Notification>
) : Parcelable
