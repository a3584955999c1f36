/*
 * Pure reducer for the reminder screen: each event yields a new model, effects to dispatch, or no
 * change. Loaded and day-update events rebuild the status text and the missing-day flag. A save
 * request turns the event into a LocalNotifications and passes it on as a SaveReminder effect.
 * Validation outcomes either set the flag, do nothing, or ask to show notifications.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.dordenex.domain.DordeNexEffectBase as Effect
import com.galtetia.myresource.deprecated.data.LocalNotifications
import com.spotify.mobius.Next
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

fun reduce(model: ReminderModel, event: ReminderEvent): Next<ReminderModel, Effect> {
    // The when has no else branch, so every new event subtype needs its own case here before this
    // compiles.
    return when (event) {
        is ReminderLoaded -> model.reduceRemindersFetched(event)
        is UpdateReminderStatusRequested -> model.reduceDaysSelected(event)
        is ReminderValidation -> model.reduceValidation(event)
        is SaveReminderRequested -> model.reduceSaveRequested(event)
    }
}

private fun ReminderModel.reduceRemindersFetched(event: ReminderLoaded): Next<ReminderModel, Effect> {
    val reminder = event.reminder
    val reminderStatus = event.reminder?.let { reminder ->
        formatReminder(reminder)
    }
    // True when there is no reminder or it has no selected days. For example, a null reminder
    // gives a null status and a true flag.
    val missingDayError = event.reminder?.selectedDays?.isEmpty() ?: true
    return Next.next(copy(
        reminder = reminder,
        status = reminderStatus,
        missingDayError = missingDayError
    ))
}

private fun ReminderModel.reduceDaysSelected(event: UpdateReminderStatusRequested): Next<ReminderModel, Effect> {
    val status = buildReminderText(event.selectedDays, event.time, event.frequency)
    val missingDayError = event.selectedDays.isEmpty()
    // The stored reminder is cleared, so the status now comes only from the event's days, time and
    // frequency.
    return Next.next(
        copy(
            reminder = null,
            status = status,
            missingDayError = missingDayError
        )
    )
}

private fun ReminderModel.reduceSaveRequested(event: SaveReminderRequested): Next<ReminderModel, Effect> {
    // Parsing throws if either string does not match its formatter. This reducer never changes the
    // model, it only dispatches the save.
    val date = LocalDate.parse(event.date, dateFormatter)
    val time = LocalTime.parse(event.time, timeFormatter)
    val reminder = LocalNotifications().apply {
        type = this@reduceSaveRequested.type.toString()
        year = date.year
        // Stored zero-based: a monthValue of 3 (March) is saved as 2.
        month = date.monthValue - 1
        day = date.dayOfMonth
        hour = time.hour
        minute = time.minute
        frequency = event.frequency
        // The list is copied into a new ArrayList, so later changes to the event's list do not
        // reach the saved reminder.
        selectedDays = ArrayList(event.selectedDays)
    }

    return Next.dispatch(setOf(SaveReminder(this.type, reminder)))
}

private fun ReminderModel.reduceValidation(event: ReminderValidation): Next<ReminderModel, Effect> {
    return when (event) {
        is ReminderValidation.ValidationFailure.MissingDayError -> Next.next(copy(missingDayError = true))
        is ReminderValidation.ValidationFailure.NoChange -> Next.noChange()
        is ReminderValidation.ShowNotificationsRequested -> Next.dispatch(setOf(ReminderEventOption.INSTANCE))
    }
}
