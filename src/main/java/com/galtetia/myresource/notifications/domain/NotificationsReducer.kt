/*
 * Mobius update function for the notifications screen. reduce picks a private helper by event
 * type, and each helper returns a Next holding a copied model, a set of effects, both, or no
 * change. A cleared event puts notificationsState into InProgress. A load result then moves it to
 * Error, or to Finished with the loaded Notifications plus one effect carrying that list. Delete
 * requests change nothing in the model, and they only yield effects when the current state is
 * Finished and holds the requested id.
 */
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Notifications
import com.spotify.mobius.Next
import com.galtetia.myresource.notifications.domain.NotificationsCleared as LoadNotificationsEvent
import com.galtetia.myresource.notifications.domain.NotificationsUpdated as NoChangeEvent
import com.galtetia.myresource.notifications.domain.DeleteNotificationRequested as DeleteNotificationEvent
import com.galtetia.myresource.notifications.domain.UpdateNotificationsAsReadRequested as ShowNotificationsEffect
import com.galtetia.myresource.notifications.domain.DeleteNotification as DeleteNotificationEffect
fun reduce(model: NotificationsModel, event: NotificationsEvent) : Next<NotificationsModel, NotificationsEffect> {
    // The when is the returned expression and has no else, so every NotificationsEvent subtype
    // needs a branch here or the file stops compiling.
    return when (event) {
        is LoadNotificationsEvent -> startLoading(model)
        is NotificationsLoadResult -> onLoadResult(model, event)
        is DeleteNotificationEvent -> deleteNotification(model, event)
        is NoChangeEvent -> noChange()
        is RetryEvent -> ignoreEvent()
    }
}

private fun noChange(): Next<NotificationsModel, NotificationsEffect> = Next.noChange()

/**
 * copy keeps every other model field, and a fresh InProgress replaces any earlier list or error.
 */
private fun startLoading(model: NotificationsModel): Next<NotificationsModel, NotificationsEffect> =
    Next.next(
        model.copy(
            notificationsState = LoadingState.InProgress()
        ),
        setOf(NotificationsIdleState.instance)
    )

private fun onLoadResult(
    model: NotificationsModel,
    event: NotificationsLoadResult
    ) : Next<NotificationsModel, NotificationsEffect> {
    return when (event) {
        is NotificationsLoadResult.Error -> Next.next(
            model.copy(
                notificationsState = LoadingState.Error()
            )
        )
        is NotificationsLoadResult.Success -> Next.next(
            model.copy(
                notificationsState = LoadingState.Finished(event.notifications)
            ),
            setOf(ShowNotificationsEffect(event.notifications.notifications))
        )
    }
}

private fun deleteNotification(model: NotificationsModel, event: DeleteNotificationEvent): Next<NotificationsModel, NotificationsEffect> {
    val notificationsState = model.notificationsState
    // Only a finished load has rows to delete; any other state ends the same way as noChange.
    val notifications = (notificationsState as? LoadingState.Finished<Notifications>)?.value?.notifications
            ?: return noChange()
    val notification = notifications.find { it.id == event.id } 
            ?: return noChange()
    // The model is left as is, so the deleted row stays in the Finished list until a later load
    // replaces it.
    return Next.dispatch(
        setOf(
            DeleteNotificationEffect(notification),
            NotificationsErrorState.instance
        )
    )
}

private fun ignoreEvent() = noChange()
