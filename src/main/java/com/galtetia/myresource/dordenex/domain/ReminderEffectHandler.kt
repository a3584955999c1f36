/*
 * Builds RxJava transformers that turn reminder effects into reminder events. Loading reads the
 * stored notification for the effect's type. Saving checks the chosen days, stores the reminder,
 * schedules the alarm matching its type and reports ShowNotificationsRequested. showNotifications
 * gives a consumer that leaves the screen through a back press.
 */
package com.galtetia.myresource.dordenex.domain

import io.reactivex.Observable
import com.galtetia.myresource.deprecated.schedulereminder.AlarmScheduler
import com.galtetia.myresource.main.ui.MainActivity

fun loadReminderHandler(
    reminderStore: ReminderNotifications
): (Observable<LoadReminder>) -> Observable<ReminderEvent> = { effects ->
    effects.map { effect ->
        ReminderLoaded(reminderStore.getNotification(effect.type))
    }
}

fun saveReminderHandler(
    reminderStore: ReminderNotifications,
    activity: MainActivity?
): (Observable<SaveReminder>) -> Observable<ReminderEvent> = { effects ->
    effects.map { effect ->
        when {
            // Checked first, so an empty day set yields MissingDayError even without an activity,
            // and nothing is stored.
            effect.reminder.selectedDays.isEmpty() -> ReminderValidation.ValidationFailure.MissingDayError
            // Without an activity no alarm can be scheduled, so nothing is saved
            activity == null -> null
            else -> {
                // The reminder is stored before the alarm is scheduled, and the scheduler is given
                // that same store.
                reminderStore.saveNotification(effect.type, effect.reminder)
                when(effect.type) {
                    Reminder.SOLID_WASTE -> AlarmScheduler.scheduleSolidWasteServiceReminder(activity, reminderStore)
                    Reminder.RECYCLING -> AlarmScheduler.scheduleRecyclingServiceReminder(activity, reminderStore)
                }
                ReminderValidation.ShowNotificationsRequested
            }
        } ?: ReminderValidation.ValidationFailure.NoChange
    }
}

/**
 * Ignores the option it receives and only navigates back.
 */
fun showNotifications(activity: MainActivity): (ReminderEventOption) -> Unit = {
    activity.onBackPressed()
}
