/*
 * Payload-free parcelable singleton event, emitted by deleteNotificationHandler once its update
 * and clear finish.
 */
package com.galtetia.myresource.notifications.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object NotificationsCleared : NotificationsEvent()
