// The pickup reminder loop's rules: weekdays and frequency into the stored reminder, and the missing-day rule.
package com.galtetia.myresource.dordenex

import com.galtetia.myresource.deprecated.data.LocalNotifications
import com.galtetia.myresource.dordenex.domain.Reminder
import com.galtetia.myresource.dordenex.domain.ReminderLoaded
import com.galtetia.myresource.dordenex.domain.ReminderModel
import com.galtetia.myresource.dordenex.domain.ReminderValidation
import com.galtetia.myresource.dordenex.domain.SaveReminder
import com.galtetia.myresource.dordenex.domain.SaveReminderRequested
import com.galtetia.myresource.dordenex.domain.UpdateReminderStatusRequested
import com.galtetia.myresource.dordenex.domain.reduce
import com.galtetia.myresource.dordenex.domain.saveReminderHandler
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs the pickup reminder rules under Robolectric, feeding `reduce` and `saveReminderHandler`
 * directly.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderReducerTest {

    /**
     * Every case uses a recycling reminder, which is why the saved type must read "RECYCLING".
     */
    private val model = ReminderModel(Reminder.RECYCLING)

    @Test
    fun savingBuildsTheStoredReminderWithAZeroBasedMonth() {
        // The date is read as month/day/year and the time in 12-hour form. "03/09/2026" with "7:30
        // PM" becomes year 2026, month 2 (zero-based March), day 9, 19:30.
        val next = reduce(model, SaveReminderRequested(listOf("Monday", "Thursday"), "03/09/2026", "7:30 PM", "Bi-Weekly"))
        // `single` fails unless the save request is the only effect.
        val effect = next.effects().single() as SaveReminder
        assertEquals(Reminder.RECYCLING, effect.type)
        val reminder = effect.reminder
        assertEquals("RECYCLING", reminder.type)
        assertEquals(listOf(2026, 2, 9, 19, 30), listOf(reminder.year, reminder.month, reminder.day, reminder.hour, reminder.minute))
        assertEquals("Bi-Weekly", reminder.frequency)
        assertEquals(listOf("Monday", "Thursday"), reminder.selectedDays)
    }

    @Test
    fun choosingDaysWritesTheStatusAndNoDayIsAnError() {
        // The status is "Reminder Sent", then the frequency, the days joined by ", ", and the time
        // as given.
        val chosen = reduce(model, UpdateReminderStatusRequested(listOf("Monday", "Friday"), "7:00 AM", "Weekly")).modelUnsafe()
        assertEquals("Reminder Sent Weekly on Monday, Friday at 7:00 AM", chosen.status)
        assertFalse(chosen.missingDayError)
        // With no day chosen, the status is blanked and the missing-day error is raised.
        val none = reduce(model, UpdateReminderStatusRequested(emptyList(), "7:00 AM", "Weekly")).modelUnsafe()
        assertEquals("", none.status)
        assertTrue(none.missingDayError)
    }

    @Test
    fun aMissingOrDaylessStoredReminderIsAMissingDayError() {
        // A null stored reminder counts as missing a day.
        assertTrue(reduce(model, ReminderLoaded(null)).modelUnsafe().missingDayError)
        // Hour 6 and minute 5 must come out as "6:05 AM", so minutes are padded to two digits and
        // the hour is not.
        val stored = LocalNotifications().apply { hour = 6; minute = 5; frequency = "Weekly"; selectedDays = arrayListOf("Tuesday") }
        val loaded = reduce(model, ReminderLoaded(stored)).modelUnsafe()
        assertFalse(loaded.missingDayError)
        assertEquals("Reminder Sent Weekly on Tuesday at 6:05 AM", loaded.status)
    }

    @Test
    fun savingWithoutADayIsRefusedBeforeAnythingIsStored() {
        var stored = false
        // This fake store only records whether anything was saved, and it reads back nothing.
        val store = object : com.galtetia.myresource.dordenex.domain.ReminderNotifications {
            override fun getNotification(reminder: Reminder): LocalNotifications? = null
            override fun saveNotification(reminder: Reminder, localNotifications: LocalNotifications) { stored = true }
            override fun addReminder(reminder: Reminder) {}
        }
        val dayless = SaveReminder(Reminder.SOLID_WASTE, LocalNotifications().apply { selectedDays = arrayListOf() })
        // The handler is applied to a one-item stream, and `blockingFirst` takes its first result.
        val result = saveReminderHandler(store, null)(Observable.just(dayless)).blockingFirst()
        assertEquals(ReminderValidation.ValidationFailure.MissingDayError, result)
        // Validation runs before the store, so a reminder with no days never reaches
        // `saveNotification`.
        assertFalse(stored)
    }
}
