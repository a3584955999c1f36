/*
 * Starts the notifications loop by marking the model InProgress and dispatching the single
 * idle-state effect that loadNotificationsHandler turns into a store read.
 */
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.spotify.mobius.First
fun start(model: NotificationsModel): First<NotificationsModel, NotificationsEffect> =
    First.first(
        model.copy(notificationsState = LoadingState.InProgress()),
        setOf(NotificationsIdleState.instance)
    )
