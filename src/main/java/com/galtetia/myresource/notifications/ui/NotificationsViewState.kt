// View state that NotificationsModelTransformer builds for NotificationsView.
package com.galtetia.myresource.notifications.ui

import com.galtetia.myresource.common.domain.LoadingState

/**
 * Holds the notifications only inside a LoadingState, so the view renders from the load's state.
 */
data class NotificationsViewState(
    val notificationsState: LoadingState<Notifications>
)
