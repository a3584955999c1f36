/*
 * A broadcast receiver that reschedules the solid waste and recycling reminders once exact alarms
 * become allowed. It obtains the reminder store from ReminderStores for the received context and
 * passes it to AlarmScheduler.
 */
package com.galtetia.myresource.deprecated.schedulereminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galtetia.myresource.dordenex.domain.ReminderNotifications
import com.galtetia.myresource.dordenex.domain.isExactAlarmPermitted
import timber.log.Timber.Forest.d as log
import app.dordenex.di.ReminderStores

class AlarmReceiver : BroadcastReceiver() {

    init {
        log("AlarmReceiver init()")
    }

    /**
     * Assigned at the start of every onReceive that has a non-null context; reading it before that
     * would throw.
     */
    private lateinit var reminderStore: ReminderNotifications

    override fun onReceive(context: Context?, intent: Intent?) {
        log("onReceive()")
        // A null context means nothing is done for this broadcast.
        context?.let {
            reminderStore = ReminderStores.get(context)

            // Reschedule the reminders once exact alarms have been allowed
            if (intent?.action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"
                && it.isExactAlarmPermitted()
            ) {
                log("scheduled alarms successful")
                AlarmScheduler.scheduleSolidWasteServiceReminder(it, reminderStore)
                AlarmScheduler.scheduleRecyclingServiceReminder(it, reminderStore)
            }
        }
    }
}
