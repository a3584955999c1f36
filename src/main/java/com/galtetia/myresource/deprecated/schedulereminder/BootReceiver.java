/*
 * After the device boots, re-creates both reminder types' alarms, since AlarmManager alarms do not
 * survive a reboot. It acts only when the action is BOOT_COMPLETED and isExactAlarmPermitted
 * returns true; other broadcasts are only logged.
 */
package com.galtetia.myresource.deprecated.schedulereminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtetia.myresource.dordenex.domain.ReminderNotifications;
import com.galtetia.myresource.dordenex.domain.DordeNexEffectHandlerKt;

import app.dordenex.di.ReminderStores;

import timber.log.Timber;

public class BootReceiver extends BroadcastReceiver {

    ReminderNotifications reminderStore;

    // This method is called when the BroadcastReceiver is receiving an Intent broadcast - android.intent.action.BOOT_COMPLETED
    @Override
    public void onReceive(Context context, Intent intent) {
        reminderStore = ReminderStores.get(context);
        String action = intent.getAction();

        Timber.d("onReceive() - action: %s", action);

        // Both conditions are required; without exact-alarm permission nothing is rescheduled
        // here.
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) && DordeNexEffectHandlerKt.isExactAlarmPermitted(context)) {
            Timber.d("scheduled alarms successful");
            AlarmScheduler.scheduleSolidWasteServiceReminder(context, reminderStore);
            AlarmScheduler.scheduleRecyclingServiceReminder(context, reminderStore);
        }
    }
}
