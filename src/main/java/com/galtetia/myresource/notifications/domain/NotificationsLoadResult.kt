/*
 * Events for a notifications read: Success carries the loaded Notifications, while Error has no
 * payload and is a singleton.
 */
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.Notifications
import kotlinx.parcelize.Parcelize

sealed class NotificationsLoadResult : NotificationsEvent() {

    @Parcelize
    data class Success(val notifications: Notifications) : NotificationsLoadResult()

    @Parcelize
    object Error : NotificationsLoadResult()
}
