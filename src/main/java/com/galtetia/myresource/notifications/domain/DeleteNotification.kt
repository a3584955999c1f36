// Effect: delete one notification on the server.
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.Notification

/**
 * Carries the whole Notification, named notificationId, for the handler to delete.
 */
data class DeleteNotification(val notificationId: Notification) : NotificationsEffect()
