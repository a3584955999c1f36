// Pickup reminder alarms: weekly and bi-weekly times, request codes, clearing, and a fired alarm posting its notification.
package com.galtetia.myresource.deprecated.schedulereminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dordenex.di.ReminderStores
import com.galtetia.myresource.deprecated.data.LocalNotifications
import com.galtetia.myresource.dordenex.domain.Reminder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import java.util.TimeZone

/**
 * Runs under Robolectric, so alarms and notifications go to shadow system services that the tests
 * can read back. The default time zone is pinned to UTC for each test.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every test writes its reminders into this store. The receiver and broadcast tests never pass
     * it on, so their scheduling finds the reminders saved here without being handed the store.
     */
    private val store = ReminderStores.get(context)
    /**
     * Declared as a getter so each read fetches the shadow's current alarm list, which lets the
     * test see alarms removed by `clearAlarms`.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * Holds the machine's default zone so `tearDown` can put it back.
     */
    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = TimeZone.getDefault()
        // Pinning UTC makes the scheduler's local 06:15 the same instant as the UTC 06:15 that
        // `nextOccurrence` computes. Restoring the old zone afterwards keeps this from leaking
        // into other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Exact alarms are granted before anything is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /**
     * Builds a stored reminder for 06:15 starting on `start`'s date. The month is stored
     * zero-based, so March is saved as 2. Days are passed as plain weekday strings.
     */
    private fun reminder(type: Reminder, start: ZonedDateTime, frequency: String, vararg days: String) =
        LocalNotifications().apply {
            this.type = type.name
            year = start.year; month = start.monthValue - 1; day = start.dayOfMonth
            hour = 6; minute = 15
            this.frequency = frequency
            selectedDays = days.toMutableList()
        }

    /** The first 06:15 on [day] that is not before now, as the scheduler counts it. */
    private fun nextOccurrence(day: DayOfWeek): ZonedDateTime {
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        // Truncating to the day before setting hour and minute leaves seconds at zero. For
        // example, on a Monday at 06:15:30 the current time is after 06:15, so the next Monday is
        // returned. At 06:00 on the same Monday, today is returned.
        val today = now.truncatedTo(ChronoUnit.DAYS).withHour(6).withMinute(15)
        return if (now.dayOfWeek == day && !now.toLocalTime().isAfter(today.toLocalTime())) today
        else today.with(TemporalAdjusters.next(day))
    }

    /**
     * Keys each scheduled alarm by the request code of its pending intent and maps it to its
     * trigger time.
     */
    private fun triggers() = alarms.associate { shadowOf(it.operation).requestCode to it.triggerAtMs }

    /**
     * Whole seconds only, which matches the zero seconds that `nextOccurrence` produces.
     */
    private fun millis(time: ZonedDateTime) = time.toEpochSecond() * 1000L

    @Test
    fun weeklyRemindersFireAtTheNextChosenWeekdaysWithOneRequestCodeEach() {
        // The start date is 30 days in the past, so the next trigger is counted from now, not from
        // the start.
        val past = ZonedDateTime.now(ZoneOffset.UTC).minusDays(30)
        store.saveNotification(Reminder.SOLID_WASTE, reminder(Reminder.SOLID_WASTE, past, "Weekly", "Monday", "thursday"))

        AlarmScheduler.scheduleSolidWasteServiceReminder(context, store)

        // The expected codes are the type base plus the ISO weekday number: 1000 + 1 for Monday
        // and 1000 + 4 for Thursday. The lowercase "thursday" still matches.
        assertEquals(
            mapOf(1001 to millis(nextOccurrence(DayOfWeek.MONDAY)), 1004 to millis(nextOccurrence(DayOfWeek.THURSDAY))),
            triggers()
        )
        // `RTC_WAKEUP` means a wall-clock trigger that wakes the device.
        alarms.forEach { assertEquals(AlarmManager.RTC_WAKEUP, it.type) }

        // Clearing by the type's name removes both weekday alarms in one call.
        AlarmScheduler.clearAlarms("SOLID_WASTE", context)
        assertEquals(emptyList<Any>(), alarms)
    }

    @Test
    fun biWeeklyRemindersSkipTheOffWeekCountedFromTheStartDate() {
        val next = nextOccurrence(DayOfWeek.WEDNESDAY)
        // The start is three weeks before the next Wednesday, an odd number of weeks, so that
        // Wednesday is the off week and the alarm lands one week later. Recycling uses base 2000,
        // and Wednesday is 3.
        store.saveNotification(Reminder.RECYCLING, reminder(Reminder.RECYCLING, next.minusWeeks(3), "Bi-Weekly", "Wednesday"))
        AlarmScheduler.scheduleRecyclingServiceReminder(context, store)
        assertEquals(mapOf(2003 to millis(next.plusWeeks(1))), triggers())

        // Saving again under the same type replaces the reminder. Four weeks back is even, so the
        // very next Wednesday is an on week.
        store.saveNotification(Reminder.RECYCLING, reminder(Reminder.RECYCLING, next.minusWeeks(4), "Bi-Weekly", "Wednesday"))
        AlarmScheduler.scheduleRecyclingServiceReminder(context, store)
        assertEquals(mapOf(2003 to millis(next)), triggers())
    }

    @Test
    fun aFiredAlarmPostsItsReminderAndSetsTheNextOne() {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // With nothing stored, the receiver posts no notification.
        SolidWasteAlarmReceiver().onReceive(context, Intent())
        assertEquals(0, notifications.allNotifications.size)

        val past = ZonedDateTime.ofInstant(Instant.now(), ZoneOffset.UTC).minusDays(10)
        store.saveNotification(Reminder.SOLID_WASTE, reminder(Reminder.SOLID_WASTE, past, "Weekly", "Friday"))
        SolidWasteAlarmReceiver().onReceive(context, Intent())

        // A fired solid-waste alarm posts on the helper's channel and also schedules the next
        // Friday, code 1000 + 5.
        val posted = notifications.getNotification(0)
        assertEquals("Service reminder", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your solid waste pickup is coming up.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(LocalNotificationHelper.CHANNEL_ID, posted.channelId)
        assertEquals(mapOf(1005 to millis(nextOccurrence(DayOfWeek.FRIDAY))), triggers())

        // After `addReminder`, the stored notification for that type reads back as null.
        store.addReminder(Reminder.SOLID_WASTE)
        assertNull(store.getNotification(Reminder.SOLID_WASTE))
    }

    @Test
    fun aBootOrTheExactAlarmGrantSchedulesTheSavedRemindersAgain() {
        val past = ZonedDateTime.now(ZoneOffset.UTC).minusDays(30)
        store.saveNotification(Reminder.SOLID_WASTE, reminder(Reminder.SOLID_WASTE, past, "Weekly", "Tuesday"))
        store.saveNotification(Reminder.RECYCLING, reminder(Reminder.RECYCLING, past, "Weekly", "Saturday"))
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED)) {
            // Clearing first means any alarm present afterwards was set by the broadcast alone.
            AlarmScheduler.clearAlarms("SOLID_WASTE", context)
            AlarmScheduler.clearAlarms("RECYCLING", context)
            context.sendBroadcast(Intent(action).setPackage(context.packageName))
            // Running the main looper until it is idle delivers the broadcast to its receiver
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // The action is the failure message. Tuesday solid waste is 1000 + 2 and Saturday
            // recycling is 2000 + 6.
            assertEquals(action, setOf(1002, 2006), triggers().keys)
        }
    }
}
