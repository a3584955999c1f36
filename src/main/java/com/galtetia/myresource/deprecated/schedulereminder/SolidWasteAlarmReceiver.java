/*
 * Handles the solid-waste alarm broadcast. It reads the solid-waste reminder from the store; when
 * the reminder is present it ensures the channel, sets the next alarms and posts a notification
 * that opens MainActivity with the reminder text. Notification ID 0 and content request code 1
 * keep it apart from the recycling notification, which uses 1 and 2. So the two can be shown at
 * once, and their tap intents stay separate. When no reminder is stored, it only logs and
 * schedules nothing.
 */
package com.galtetia.myresource.deprecated.schedulereminder;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.galtetia.myresource.deprecated.data.LocalNotifications;
import com.galtetia.myresource.main.ui.MainActivity;
import com.galtetia.myresource.dordenex.domain.Reminder;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import com.galtetia.myresource.R;

import receiver.AlarmReceiverBase;

import app.dordenex.di.ReminderStores;

import timber.log.Timber;

@SuppressLint("NewApi")
public class SolidWasteAlarmReceiver extends AlarmReceiverBase {

    ReminderNotifications reminderStore;

    // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("SolidWasteAlarmReceiver onReceive()");

        // Read again on every broadcast; the field holds nothing from earlier deliveries.
        reminderStore = ReminderStores.get(context);
        sendNotification(context);
    }

    // Show the solid waste notification
    private void sendNotification(Context context) {
        LocalNotifications model = reminderStore.getNotification(Reminder.SOLID_WASTE);

        if (model != null) {
            LocalNotificationHelper.createNotificationChannel(context);
            // The alarm that just fired does not repeat, so the next trigger for each selected day
            // is set here. Because the reminder minute has already begun, today's slot counts as
            // passed and the next occurrence is chosen.
            AlarmScheduler.scheduleAlarms(model, AlarmScheduler.REQUEST_CODE_SOLID_WASTE, context);
            String reminderMessage = context.getResources().getString(R.string.solidWasteReminderMessage);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)
                            .setChannelId(LocalNotificationHelper.CHANNEL_ID)
                            .setColor(ContextCompat.getColor(context, R.color.reminderColor))
                            .setSmallIcon(R.drawable.notificationIcon)
                            .setContentTitle(context.getResources().getString(R.string.serviceReminderTitle))
                            .setContentText(reminderMessage);

            Intent resultIntent = new Intent(context, MainActivity.class);
            // MainActivity receives the same text that the notification displays.
            resultIntent.putExtra(LocalNotificationHelper.TAG_REMINDER_MESSAGE, reminderMessage);

            // Construct a task stack
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            // Add the main Activity to the task stack as the parent
            stackBuilder.addParentStack(MainActivity.class);

            // Push the content Intent onto the stack
            stackBuilder.addNextIntent(resultIntent);

            // Get a pending Intent containing the entire backstack
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(1,
                    Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setDefaults(6);
            // The tap opens MainActivity with its parent stack, and auto-cancel then dismisses the
            // notification.
            notificationBuilder.setContentIntent(resultPendingIntent);
            notificationBuilder.setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // ID 0 lets a new solid-waste reminder replace its own earlier notification without
            // touching recycling's ID 1.
            notificationManager.notify(0, notificationBuilder.build());
        }else{
            Timber.d("solid waste alerts not enabled");
        }
    }
}
