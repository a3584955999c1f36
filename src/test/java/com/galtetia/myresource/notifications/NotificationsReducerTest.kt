// The notifications list loop: loading, marking what is shown as read, and deleting one notification.
package com.galtetia.myresource.notifications

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Notification
import com.galtetia.myresource.common.domain.NotificationId
import com.galtetia.myresource.common.domain.Notifications
import com.galtetia.myresource.notifications.domain.DeleteNotification
import com.galtetia.myresource.notifications.domain.DeleteNotificationRequested
import com.galtetia.myresource.notifications.domain.NotificationsErrorState
import com.galtetia.myresource.notifications.domain.NotificationsIdleState
import com.galtetia.myresource.notifications.domain.NotificationsLoadResult
import com.galtetia.myresource.notifications.domain.NotificationsModel
import com.galtetia.myresource.notifications.domain.UpdateNotificationsAsReadRequested
import com.galtetia.myresource.notifications.domain.reduce
import com.galtetia.myresource.notifications.domain.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class NotificationsReducerTest {

    /**
     * Two notifications with distinct ids. The delete test below removes n2 by its id.
     */
    private val first = Notification(NotificationId("n1"), LocalDateTime.of(2026, 3, 1, 9, 0), "Pickup delayed", false, false)
    private val second = Notification(NotificationId("n2"), LocalDateTime.of(2026, 3, 2, 9, 0), "Holiday schedule", false, true)
    /**
     * Holds both items in list order, and that order carries through to the mark-as-read effect.
     */
    private val notifications = Notifications(null, listOf(first, second))

    @Test
    fun theScreenLoadsAndMarksWhatItShowsAsRead() {
        // start puts the list into loading and emits only the idle effect.
        val started = start(NotificationsModel())
        assertTrue(started.model().notificationsState is LoadingState.InProgress)
        assertEquals(setOf(NotificationsIdleState.instance), started.effects())

        // A successful load stores the list and asks to mark every loaded notification as read, in
        // list order.
        val loaded = reduce(started.model(), NotificationsLoadResult.Success(notifications))
        assertEquals(LoadingState.Finished(notifications), loaded.modelUnsafe().notificationsState)
        assertEquals(setOf(UpdateNotificationsAsReadRequested(listOf(first, second))), loaded.effects())

        // A failed load started from the same model leaves an error loading state.
        assertTrue(reduce(started.model(), NotificationsLoadResult.Error).modelUnsafe().notificationsState is LoadingState.Error)
    }

    @Test
    fun deletingSendsThatNotificationAndTracksTheTapAndAnUnknownIdOrAReloadDoesNothing() {
        val shown = NotificationsModel(LoadingState.Finished(notifications))
        // Deleting by id leaves the model as it is, with no new model. It emits the delete
        // carrying the full notification found by id, plus the error-state effect.
        val delete = reduce(shown, DeleteNotificationRequested(NotificationId("n2")))
        assertFalse(delete.hasModel())
        assertEquals(setOf(DeleteNotification(second), NotificationsErrorState.instance), delete.effects())

        // An id that is not in the loaded list yields neither a model nor any effect.
        val unknown = reduce(shown, DeleteNotificationRequested(NotificationId("n9")))
        assertFalse(unknown.hasModel())
        assertEquals(emptySet<Any>(), unknown.effects())

        // While the list is loading there is nothing to look an id up in, so the delete request is
        // ignored.
        val reloading = reduce(NotificationsModel(LoadingState.InProgress()), DeleteNotificationRequested(NotificationId("n2")))
        assertFalse(reloading.hasModel())
        assertEquals(emptySet<Any>(), reloading.effects())
    }
}
