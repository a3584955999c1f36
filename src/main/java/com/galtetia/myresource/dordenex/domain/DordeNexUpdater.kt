/*
 * Mobius update function that turns each event into a new model, effects, or both.
 * ChangeDordeNexOptionRequested sets the in-progress flag, and a later DordeNexOptionResult clears
 * it. Request events only dispatch effects and leave the model untouched. Status and loaded events
 * copy their values into the model. The imported alias makes ReminderEffect the effect type, so
 * every effect built here must fit it.
 */
package com.galtetia.myresource.dordenex.domain

import com.spotify.mobius.Next
import com.galtetia.myresource.dordenex.domain.ReminderEffect as DordeNexEffect
/**
 * The when is an expression over a sealed class, so it must be exhaustive; a new DordeNexEvent
 * subclass does not compile here until it has a branch.
 */
fun update(model: DordeNexModel, event: DordeNexEvent) = when (event) {
    is DordeNexOptionResult -> reduceLoadResult(model, event)
    is TurnOnNotificationsRequested -> reduceTurnOnNotifications()
    is ChangeDordeNexOptionRequested -> reduceDordeNexLoaded(model, event)
    is NotificationsStatus -> reduceNotificationsStatus(model, event)
    is LoadRemindersRequested -> reduceLoadReminders()
    is ClearReminderRequested -> reduceClearReminder(event)
    is RemindersLoaded -> reduceRemindersLoaded(model, event)
    is TurnOnRemindersRequested -> reduceTurnOnReminders()
}

private fun reduceLoadResult(
    model: DordeNexModel,
    result: DordeNexOptionResult
): Next<DordeNexModel, DordeNexEffect> = when (result) {
    is DordeNexOptionResult.Error -> {
        // Keeps the last known dordeNex value; only the progress and error flags change.
        Next.next(
            model.copy(
                dordeNexInProgress = false,
                dordeNexError = true
            )
        )
    }
    is DordeNexOptionResult.Success -> {
        // On success the new value is stored, any error is cleared, and a tracking effect carrying
        // that same value is emitted.
        Next.next(
            model.copy(
                dordeNexInProgress = false,
                dordeNex = result.dordeNex,
                dordeNexError = false
            ),
            setOf(DordeNexTrackingOption(result.dordeNex))
        )
    }
}

/**
 * Changes no state; it only asks the effect handler to dismiss reminders.
 */
private fun reduceTurnOnNotifications(): Next<DordeNexModel, DordeNexEffect> =
    Next.dispatch(setOf(DismissReminders.INSTANCE))

private fun reduceDordeNexLoaded(
    model: DordeNexModel,
    event: ChangeDordeNexOptionRequested
): Next<DordeNexModel, DordeNexEffect> {
    // Clears any earlier error and marks the request in progress. A later
    // DordeNexOptionResult clears the progress flag again.
    return Next.next(
        model.copy(dordeNexInProgress = true, dordeNexError = false),
        setOf(ChangeDordeNexOption(event.dordeNex))
    )
}

private fun reduceNotificationsStatus(
    model: DordeNexModel,
    event: NotificationsStatus
): Next<DordeNexModel, DordeNexEffect> {
    // The flag is copied as it arrives, so a null status overwrites any earlier true or false.
    return Next.next(model.copy(notificationsAvailable = event.available))
}

private fun reduceLoadReminders(): Next<DordeNexModel, DordeNexEffect> {
    // Reloading reminders reuses the same LoadDordeNex effect that initialize emits at startup.
    return Next.dispatch(setOf(LoadDordeNex.INSTANCE))
}

private fun reduceClearReminder(
    event: ClearReminderRequested
): Next<DordeNexModel, DordeNexEffect> {
    // Passes the event's type straight into the effect without changing the model.
    return Next.dispatch(setOf(ClearReminder(event.type)))
}

private fun reduceRemindersLoaded(
    model: DordeNexModel,
    event: RemindersLoaded
): Next<DordeNexModel, DordeNexEffect> {
    // Both reminders and the availability flag are replaced together; a null reminder in the event
    // clears the stored one.
    return Next.next(
        model.copy(
            solidWasteReminder = event.solidWasteReminder,
            recyclingReminder = event.recyclingReminder,
            remindersAvailable = event.remindersAvailable
        )
    )
}

private fun reduceTurnOnReminders(): Next<DordeNexModel, DordeNexEffect> {
    // Dispatches only an effect; the model stays as it was.
    return Next.dispatch(setOf(DordeNexDismissOption.INSTANCE))
}
