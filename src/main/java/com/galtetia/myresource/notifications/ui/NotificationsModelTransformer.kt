/*
 * Maps each domain NotificationsModel to a NotificationsViewState. The four loading states are
 * rebuilt one for one, and only a Finished state carries data: each domain Notification becomes a
 * ui item with formatted date text and a background color picked by its read flag. observeOn comes
 * after map, so the mapping, color lookups included, runs on the upstream thread, and only the
 * finished view states hop to the injected scheduler.
 */
package com.galtetia.myresource.notifications.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import android.content.Context
import androidx.core.content.ContextCompat
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Notification
import com.galtetia.myresource.common.domain.Notifications
import com.galtetia.myresource.notifications.domain.NotificationsModel
import com.galtetia.myresource.notifications.ui.Notification as Notification2
import com.galtetia.myresource.notifications.ui.Notifications as Notifications2

class NotificationsModelTransformer(
    private val context: Context,
    private val scheduler: Scheduler,
) : ObservableTransformer<NotificationsModel, NotificationsViewState> {
    override fun apply(models: Observable<NotificationsModel>): ObservableSource<NotificationsViewState> {
        return models.map {
            // The view side uses its own Notifications type, so every state is rebuilt, and
            // InProgress, Idle and Error carry nothing over.
            val updatedState: LoadingState<Notifications2> = when (val state: LoadingState<Notifications> = it.notificationsState) {
                is LoadingState.InProgress<*> -> LoadingState.InProgress()

                is LoadingState.Finished<Notifications> -> {
                    val notifications = state.value.notifications.map { notification ->
                        toListItem(notification)
                    }
                    LoadingState.Finished(Notifications2(notifications))
                }
                is LoadingState.Idle<*> -> {
                    LoadingState.Idle()
                }
                is LoadingState.Error<*> -> {
                    LoadingState.Error()
                }
            }
            NotificationsViewState(updatedState)
        }.observeOn(scheduler)
    }

    private fun toListItem(notification: Notification): Notification2 {
        // Read rows get a transparent background and unread rows get the
        // unread_notification_background color, which the adapter later applies to the whole row.
        val color = if (notification.read) {
            ContextCompat.getColor(context, android.R.color.transparent)
        } else {
            ContextCompat.getColor(context, R.color.unread_notification_background)
        }
        return Notification2(
            id = notification.id,
            created = notification.created.format(NotificationsDateFormats.getDateFormatter()),
            message = notification.message,
            backgroundColor = color
        )
    }
}
