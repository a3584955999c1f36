/*
 * Parcelable notifications event that carries the identifier of one notification.
 */
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.NotificationId
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteNotificationRequested(val id: NotificationId) : NotificationsEvent()
