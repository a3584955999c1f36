package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Notifications
import com.spotify.mobius.Next as l_2
import com.galtetia.myresource.notifications.domain.NotificationsCleared as LoadNotificationsEvent
import com.galtetia.myresource.notifications.domain.NotificationsUpdated as NoChangeEvent
import com.galtetia.myresource.notifications.domain.DeleteNotificationRequested as DeleteNotificationEvent
import com.galtetia.myresource.notifications.domain.UpdateNotificationsAsReadRequested as ShowNotificationsEffect
import com.galtetia.myresource.notifications.domain.DeleteNotification as DeleteNotificationEffect
/**
 * Maps each event to the next model and effects. RetryEvent is treated like NoChangeEvent, and the
 * try-again button sends LoadNotificationsEvent.
 */
fun reduce(model: NotificationsModel, event: NotificationsEvent) : l_2<NotificationsModel, NotificationsEffect> {
    return when (event) {
        is LoadNotificationsEvent -> startLoading(model)
        is NotificationsLoadResult -> onLoadResult(model, event)
        is DeleteNotificationEvent -> deleteNotification(model, event)
        is NoChangeEvent -> noChange()
        is RetryEvent -> ignoreEvent()
    }
}

private fun noChange(): l_2<NotificationsModel, NotificationsEffect> = l_2.noChange()

/**
 * Marks loading as in progress and asks for the LoadNotifications effect. A repeated load event
 * starts another load.
 */
private fun startLoading(model: NotificationsModel): l_2<NotificationsModel, NotificationsEffect> =
    l_2.next(
        model.copy(
            notificationsState = LoadingState.InProgress()
        ),
        setOf(NotificationsIdleState.instance)
    )

private fun onLoadResult(
    model: NotificationsModel,
    event: NotificationsLoadResult
    ) : l_2<NotificationsModel, NotificationsEffect> {
    // Error keeps no payload. Success stores the whole result but passes only its inner list to
    // the show effect.
    return when (event) {
        is NotificationsLoadResult.Error -> l_2.next(
            model.copy(
                notificationsState = LoadingState.Error()
            )
        )
        is NotificationsLoadResult.Success -> l_2.next(
            model.copy(
                notificationsState = LoadingState.Finished(event.notifications)
            ),
            setOf(ShowNotificationsEffect(event.notifications.notifications))
        )
    }
}

private fun deleteNotification(model: NotificationsModel, event: DeleteNotificationEvent): l_2<NotificationsModel, NotificationsEffect> {
    val notificationsState = model.notificationsState
    // Only a finished load has rows to delete; any other state ends the same way as noChange.
    val notifications = (notificationsState as? LoadingState.Finished<Notifications>)?.value?.notifications
            ?: return noChange()
    // An unknown id ends the same way as noChange.
    val notification = notifications.find { it.id == event.id } 
            ?: return noChange()
    // No new model is built here. The view drops the row itself before sending this event.
    return l_2.dispatch(
        setOf(
            DeleteNotificationEffect(notification),
            NotificationsErrorState.instance
        )
    )
}

private fun ignoreEvent() = noChange()
