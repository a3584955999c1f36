// From the start: notification settings from the bottom bar; the alerts opt-in is saved as the device profile,
// and a solid-waste reminder edited on the reminder screen schedules its alarms, which post the reminder when they fire.
package com.galtetia.myresource.dordenex

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.galtetia.myresource.R
import com.galtetia.myresource.dordenex.ui.DordeNexFragment
import com.galtetia.myresource.dordenex.ui.ReminderFragment
import com.galtetia.myresource.notifications.NewProcessApp
import com.galtetia.myresource.notifications.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.io.File

/**
 * Drives the whole signed-in app through its views. Every step waits with `app.await` until the
 * screen shows the expected state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewProcessApp::class)
class NotificationSettingsScreenTest {

    private val app = SignedInApp()

    /** The push token the Firebase SDK keeps from an earlier registration (no Firebase server here). */
    @Before
    fun registeredForPush() {
        // Exact alarms are granted before the app starts, so saving a reminder can schedule them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = app.app
        // The installed version code and the current time are written into the stored token entry
        // next to the token.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        // `commit` writes the preferences synchronously, so the entry is on disk before the test
        // starts the app.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|" + context.getString(R.string.gcm_defaultSenderId) + "|*",
                "{\"token\":\"fcm-token-1\",\"appVersion\":\"$version\",\"timestamp\":${System.currentTimeMillis()}}")
            .commit()
    }

    @After
    fun stop() = app.stop()

    /**
     * Returns null when the view is not in the current layout, so waits can poll before a screen
     * appears.
     */
    private fun text(id: Int) = app.activity.findViewById<TextView>(id)?.text?.toString()

    /**
     * Opens settings from the bottom bar and waits until both the fragment and its summary text
     * are showing, so later reads see loaded data.
     */
    private fun openSettings() {
        app.activity.findViewById<View>(R.id.notifications).performClick()
        app.await("the settings loaded") { app.shown() is DordeNexFragment && app.activity.findViewById<View>(R.id.cards_amount_text)?.visibility == View.VISIBLE }
    }

    @Test
    fun theAlertsOptInIsSavedAndAReminderSchedulesItsAlarms() {
        app.start()
        openSettings()
        assertEquals("Notifications are off", text(R.id.cards_amount_text))

        app.activity.findViewById<View>(R.id.toggleRowSwitch).performClick()
        // The wait covers the save round trip until the summary reports the new state.
        app.await("the opt-in saved") { text(R.id.cards_amount_text) == "Notifications are on" && app.activity.findViewById<View>(R.id.cards_amount_text).visibility == View.VISIBLE }
        // Leaving for the dashboard and opening settings again makes the screen load once more, so
        // "on" afterwards shows the choice was kept.
        app.activity.findViewById<View>(R.id.dashboard).performClick()
        app.await("the dashboard") { app.shown() !is DordeNexFragment }
        openSettings()
        assertEquals("Notifications are on", text(R.id.cards_amount_text))

        app.activity.findViewById<View>(R.id.cards_footer_button).performClick()
        // A filled lead field marks the reminder form as loaded before any box is ticked.
        app.await("the reminder screen") { app.shown() is ReminderFragment && !text(R.id.reminderLeadField).isNullOrEmpty() }
        app.activity.findViewById<View>(R.id.reminderMondayCheckBox).performClick()
        app.activity.findViewById<View>(R.id.reminderThursdayCheckBox).performClick()
        // The time is typed straight into the field as text.
        app.activity.findViewById<TextView>(R.id.reminderTimeField).text = "7:30 AM"
        app.activity.findViewById<View>(R.id.reminderSaveButton).performClick()

        app.await("back on the settings with the reminder") {
            // The settings footer repeats the saved reminder in the status format that the
            // reminder rules produce.
            app.shown() is DordeNexFragment && text(R.id.cards_footer_text) == "Reminder Sent Weekly on Monday, Thursday at 7:30 AM"
        }
        val alarms = shadowOf(app.app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Monday and Thursday map to 1001 and 1004, the same codes the scheduler tests expect.
        assertEquals(setOf(1001, 1004), alarms.map { shadowOf(it.operation).requestCode }.toSet())

        // Sending the alarm's pending intent by hand stands in for the alarm going off. Delivery
        // is asynchronous, so the next check waits.
        alarms.first().operation!!.send()
        val posted = shadowOf(app.app.getSystemService(NotificationManager::class.java))
        app.await("the fired alarm's reminder") { posted.allNotifications.isNotEmpty() }
        assertEquals("Your solid waste pickup is coming up.", posted.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
