/*
 * Carries the outcome of a notifications check into the dashboard loop: a notification list on
 * success, or a bare error.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Notification
import kotlinx.parcelize.Parcelize

sealed class CheckNotificationsResult : DashboardEvent() {

    @Parcelize
    object Error : CheckNotificationsResult()

    @Parcelize
    data class Success(
        val notifications: List<Notification>
    ) : CheckNotificationsResult()
}
