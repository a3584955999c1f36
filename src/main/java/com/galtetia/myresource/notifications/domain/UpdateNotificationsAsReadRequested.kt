// Effect: mark the notifications just shown as read.
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.Notification

/**
 * Carries the Notification objects themselves, named notificationIds, for the handler to mark as
 * read.
 */
data class UpdateNotificationsAsReadRequested(val notificationIds: List<Notification>) : NotificationsEffect()
