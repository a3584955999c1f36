// A notifications link opened in the browser reaches DeepLinkActivity, which hands it to MainActivity: the
// notifications of the account the link names are shown.
package com.galtetia.myresource.notifications

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.main.ui.DeepLinkActivity
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.notifications.ui.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * SignedInApp provides a running, signed-in MainActivity, which is what receives the forwarded
 * link.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun aNotificationsLinkOpensThatAccountsNotifications() {
        app.start()
        // The host and port are the local backend's, and the accountId value is passed through
        // unread. The BROWSABLE category is what a link opened from a browser carries.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18089/n?accountId=ZW5jLTEwMDI"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Limiting the query to this package shows that DeepLinkActivity is the only activity in
        // the app matching the link.
        val handlers = app.app.packageManager.queryIntentActivities(Intent(link).setPackage(app.app.packageName), 0).map { it.activityInfo.name }
        assertEquals(listOf(DeepLinkActivity::class.java.name), handlers)

        // Drains the activities recorded during start-up, so the next one read is the intent that
        // DeepLinkActivity forwards.
        while (shadowOf(app.app).nextStartedActivity != null) Unit
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link.setClassName(app.app, handlers[0])).create()
        // DeepLinkActivity finishes within onCreate, so it never stays on screen.
        assertTrue(deepLink.get().isFinishing)
        val forwarded = shadowOf(app.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        // The flags equal exactly REORDER_TO_FRONT, so the running MainActivity is brought forward
        // with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, forwarded.flags)

        // Passes the forwarded intent to the running MainActivity as a new intent, instead of
        // starting a second one.
        app.deliver(forwarded)
        val list = { app.activity.findViewById<RecyclerView>(R.id.notificationsRecyclerView) }
        // Waits for laid-out rows, not just for the fragment, because the list is filled only
        // after the account's notifications load.
        app.await("the linked account's notifications") { app.shown() is NotificationsFragment && (list()?.childCount ?: 0) > 0 }
        assertEquals("Your dumpster was serviced.", list()!!.getChildAt(0).findViewById<TextView>(R.id.notificationMessageText).text.toString())
    }
}
