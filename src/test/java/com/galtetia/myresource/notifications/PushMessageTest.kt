// A push message becomes a local notification whose tap opens the app where the message says.
package com.galtetia.myresource.notifications

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.firebase.MessagingService
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.NotificationsStore.PushSource
import com.galtetia.myresource.common.domain.OdsAccountId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.dordenex.ui.DordeNexFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * NewProcessApp resets Firebase before the app's own onCreate, so MessagingService runs against a
 * fresh Firebase setup in this shared JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewProcessApp::class)
class PushMessageTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    /**
     * Builds a data message, hands it straight to a Robolectric-created MessagingService, and
     * returns the notification posted with id 0.
     */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val message = RemoteMessage.Builder("100000000001@fcm.googleapis.com").setData(mapOf(*data)).build()
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(message)
        return shadowOf(app.app.getSystemService(NotificationManager::class.java)).getNotification(0)
    }

    @Test
    fun aTrackMyTruckMessageNamesItsContainerAndMissingIdsAreZero() {
        // The data carries an account and a site but no container id, so the container in the push
        // source is built as "0".
        val posted = receive("twi_body" to "Your truck is near", "ViewName" to "TMT Schedule Page", "AccountID" to "55001001", "SiteID" to "S1001-1")
        assertEquals("Track my truck", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your truck is near", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent that Robolectric records inside the notification's
        // PendingIntent, which is what a tap would send.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The PUSH_SOURCE extra carries the parsed account, site and container as a PushSource.
        assertEquals(PushSource.Tmt(OdsAccountId("55001001"), SiteId("S1001-1"), ContainerId("0")), opens.getParcelableExtra("PUSH_SOURCE"))
    }

    @Test
    fun aServiceAlertTappedWhileSignedInOpensTheDashboard() {
        app.start()
        // Moves off the dashboard first, so that reaching it again afterwards comes from the tap.
        app.activity.findViewById<View>(R.id.notifications).performClick()
        app.await("the notification settings") { app.shown() is DordeNexFragment }

        // A message whose data holds only the alert key is posted under the service-alert title.
        val posted = receive("com.urbanairship.push.ALERT" to "Service is delayed today")
        assertEquals("Service alert", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The tap is simulated by delivering the wrapped intent to the running activity.
        app.deliver(shadowOf(posted.contentIntent).savedIntent)
        // Compared by simple name because DashboardFragment is not imported in this file.
        app.await("the dashboard") { app.shown()?.javaClass?.simpleName == "DashboardFragment" }
    }
}
