/*
 * Builds the effect handlers for the DordeNex feature. Most take an Observable of one effect type
 * and turn each item into a DordeNexEvent. turnOnRemindersHandler and trackPersonDataHandler
 * instead return plain callbacks that emit nothing. Reminder state comes from
 * ReminderNotifications plus the exact-alarm check in isExactAlarmPermitted. The option value
 * comes from DordeNexStore, whose results are converted with toObservable.
 */
package com.galtetia.myresource.dordenex.domain

import io.reactivex.Observable
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import apptentive.com.android.feedback.Apptentive
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.DordeNexStore
import com.galtetia.myresource.deprecated.schedulereminder.AlarmScheduler
import com.galtetia.myresource.deprecated.schedulereminder.LocalNotificationHelper

/**
 * Factory that sets up the effect handler loading the state of the reminders.
 *
 * @param reminderStore: store from which the reminder notifications are read.
 */
fun loadRemindersHandler(
    reminderStore: ReminderNotifications,
    context: Context
): (Observable<LoadDordeNex>) -> Observable<DordeNexEvent> = { inputs: Observable<LoadDordeNex> ->
    inputs.map {
        // This runs for every LoadDordeNex item, so the channel setup is repeated on each load,
        // before the stored reminders are read.
        LocalNotificationHelper.createNotificationChannel(context)
        // remindersAvailable is the exact-alarm permission, which is always true below Android 12.
        RemindersLoaded(
            solidWasteReminder = reminderStore.getNotification(Reminder.SOLID_WASTE),
            recyclingReminder= reminderStore.getNotification(Reminder.RECYCLING),
            remindersAvailable = context.isExactAlarmPermitted()
        )
    }
}

/**
 * Opens the system screen for granting this app exact-alarm scheduling. Because no event is
 * emitted, a new permission only shows up on a later load.
 */
fun turnOnRemindersHandler(
    context: Context
): () -> Unit = {
    val intent = Intent().apply {
        action = android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        data = Uri.parse("package:" + context.packageName)
    }
    context.startActivity(intent)
}

/**
 * Emits true when notifications are already enabled. Otherwise it launches the permission request
 * and emits null; the launcher's result is not fed back into this stream.
 */
fun turnOnNotificationsHandler(
    activity: Activity,
    requestPermissionLauncher: ActivityResultLauncher<String>
): (Observable<DismissReminders>) -> Observable<DordeNexEvent> = { inputs: Observable<DismissReminders> ->
    inputs.flatMap { _ ->
        val isGranted = NotificationManagerCompat.from(activity).areNotificationsEnabled()

        // While the permission is being requested the status stays unknown (null)
        val available: Boolean? = if (isGranted) {
            true
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            null
        }
        Observable.just(NotificationsStatus(available))
    }
}

/**
 * For each RefreshDordeNex, reads the option with get(true) and maps the store's Result into one
 * option event.
 */
fun loadDordeNexOptionHandler(
    dordeNexStore: DordeNexStore
): (Observable<RefreshDordeNex>) -> Observable<DordeNexEvent> =
    { inputs: Observable<RefreshDordeNex> ->
        inputs.flatMap {
            // Both result types map to an event, so every refresh produces exactly one
            // DordeNexOptionResult.
            dordeNexStore.get(true)
                .map { result ->
                    when (result) {
                        is Result.Error -> DordeNexOptionResult.Error
                        is Result.Success -> DordeNexOptionResult.Success(result.data)
                    }

                }
                .toObservable()
        }
    }

/**
 * Success echoes the value taken from the effect, not data returned by the store, so it reports
 * exactly what was written.
 */
fun saveDordeNexOptionHandler(
    dordeNexStore: DordeNexStore
): (Observable<ChangeDordeNexOption>) -> Observable<DordeNexEvent> =
    { inputs: Observable<ChangeDordeNexOption> ->
        inputs.flatMap { effect ->
            dordeNexStore.update(effect.dordeNex)
                .map { result ->
                    when (result) {
                        is Result.Error -> DordeNexOptionResult.Error
                        is Result.Success -> DordeNexOptionResult.Success(effect.dordeNex)
                    }
                }
                .toObservable()
        }
    }

/**
 * Calls addReminder with the type, then cancels alarms keyed by the enum name (for example
 * Reminder.RECYCLING gives "RECYCLING"). It answers with LoadRemindersRequested rather than a
 * result event.
 */
fun clearReminderHandler(
    reminderStore: ReminderNotifications,
    context: Context
): (Observable<ClearReminder>) -> Observable<DordeNexEvent> = { inputs: Observable<ClearReminder> ->
    inputs.map { effect ->
        reminderStore.addReminder(effect.type)
        // Try to cancel the existing alarm
        AlarmScheduler.clearAlarms(effect.type.name, context)
        LoadRemindersRequested
    }
}

/**
 * Records the option as Apptentive custom person data under "Service Alerts".
 */
fun trackPersonDataHandler(
): (DordeNexTrackingOption) -> Unit = { effect ->
    Apptentive.addCustomPersonData(
        key = "Service Alerts",
        value = effect.dordeNex
    )
}

/**
 * Below API 31 exact alarms need no grant. On newer versions AlarmManager is asked, and a missing
 * service counts as not permitted.
 */
fun Context.isExactAlarmPermitted(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.getSystemService(this, AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
    } else {
        true
    }
}
