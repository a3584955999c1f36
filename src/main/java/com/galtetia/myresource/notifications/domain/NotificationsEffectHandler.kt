/*
 * Builds Rx transformers that turn notifications effects into events by calling
 * NotificationsStore, plus one analytics callback. Each transformer flatMaps every incoming effect
 * onto a store Single, so several effects can run at once and their events may arrive out of
 * order. Write handlers call clear() after the update succeeds and emit their follow-up event only
 * after that completes.
 */
package com.galtetia.myresource.notifications.domain

import io.reactivex.Observable
import io.reactivex.Single
import com.galtetia.myresource.notifications.domain.NotificationsIdleState as LoadNotifications
import android.content.Context
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.trackButtonTap

/**
 * Each load effect triggers a store read, and the Error or Success result becomes a
 * NotificationsLoadResult event, with Success keeping the data.
 */
fun loadNotificationsHandler(
    notificationsStore: NotificationsStore
): (Observable<LoadNotifications>) -> Observable<NotificationsEvent> =
    { effects: Observable<LoadNotifications> ->
        effects.flatMap { _ ->
            notificationsStore.get()
                .map { result ->
                    when (result) {
                        is Result.Error -> NotificationsLoadResult.Error
                        is Result.Success -> NotificationsLoadResult.Success(result.data)
                    }
                }
                .toObservable()
        }
    }

/**
 * Passes all ids with flags false, true to update, then clears and emits RetryEvent, ignoring the
 * update's own value.
 */
fun updateNotificationsAsReadHandler(
    notificationsStore: NotificationsStore
): (Observable<UpdateNotificationsAsReadRequested>) -> Observable<NotificationsEvent> =
    { effects: Observable<UpdateNotificationsAsReadRequested> ->
        effects.flatMap { effect ->
            notificationsStore.update(effect.notificationIds, false, true)
                .flatMap { notificationsStore.clear().andThen(Single.just(RetryEvent)) }
                .toObservable()
        }
    }

/**
 * Same chain for a single id with flags true, true, ending in NotificationsCleared; an error in
 * update or clear terminates the stream.
 */
fun deleteNotificationHandler(
    notificationsStore: NotificationsStore
): (Observable<DeleteNotification>) -> Observable<NotificationsEvent> =
    { effects: Observable<DeleteNotification> ->
        effects.flatMap { effect ->
            notificationsStore.update(listOf(effect.notificationId), true, true)
                .flatMap { notificationsStore.clear().andThen(Single.just(NotificationsCleared)) }
                .toObservable()
        }
    }

/**
 * Logs a button tap named by the delete-notification string resource.
 */
fun trackDeleteNotificationButtonTapHandler(context: Context): () -> Unit =
    { trackButtonTap(context.getString(R.string.delete_notification)) }
