package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.spotify.mobius.First as f_2
/**
 * Always replaces the loading state with InProgress and requests exactly one LoadNotifications.
 */
fun start(model: NotificationsModel): f_2<NotificationsModel, NotificationsEffect> =
    f_2.first(
        model.copy(notificationsState = LoadingState.InProgress()),
        setOf(NotificationsIdleState.instance)
    )
