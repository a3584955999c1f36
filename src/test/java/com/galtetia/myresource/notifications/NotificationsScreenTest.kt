// From the start: a signed-in user sees the bell's badge, opens the notifications list and removes one.
package com.galtetia.myresource.notifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.notifications.ui.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    /**
     * Message texts of the rows laid out now. Returns an empty list while the list view is missing
     * or hidden, so waits can poll it before the screen exists.
     */
    private fun rows(): List<String> {
        val list = app.activity.findViewById<RecyclerView>(R.id.notificationsRecyclerView) ?: return emptyList()
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.notificationMessageText).text.toString() }
    }

    @Test
    fun theBellOpensTheListAndARemovedNotificationStaysRemoved() {
        app.start()
        val badge = app.activity.findViewById<View>(R.id.overlay_view)
        // The badge view is looked up once, and the wait polls its visibility until the unread
        // notification makes it visible.
        app.await("the unread notification's badge") { badge.visibility == View.VISIBLE }

        // Despite its id, close_button is the view that opens the notification list here.
        app.activity.findViewById<View>(R.id.close_button).performClick()
        app.await("both notifications listed") { app.shown() is NotificationsFragment && rows().size == 2 }
        val holiday = "Your collection day moves one day later this week because of the holiday."
        // The holiday notice is listed before the invoice.
        assertEquals(listOf(holiday, "Your invoice is ready."), rows())

        val list = app.activity.findViewById<RecyclerView>(R.id.notificationsRecyclerView)
        list.getChildAt(0).findViewById<View>(R.id.notificationDeleteButton).performClick()
        // The wait needs the list that comes back from the server without the removed row, so the
        // delete must have reached the backend.
        app.await("the list reloaded from the server without it") { rows() == listOf("Your invoice is ready.") }

        // Leaving and reopening the list loads it again, so the single remaining row shows that
        // the removal persisted.
        app.activity.onBackPressed()
        app.activity.findViewById<View>(R.id.close_button).performClick()
        app.await("the list shown again") { app.shown() is NotificationsFragment && rows().isNotEmpty() }
        assertEquals(listOf("Your invoice is ready."), rows())
    }
}
