/*
 * Holds the notification channel settings and Intent extra keys shared by both alarm receivers. It
 * creates the reminder channel on API 26 and later, where notifications need a channel; below that
 * it does nothing. Creating a channel with an existing ID is allowed, so the receivers call it
 * before every notification.
 */
package com.galtetia.myresource.deprecated.schedulereminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;


public class LocalNotificationHelper {
    /**
     * Extra key under which the receivers pass the reminder text to MainActivity.
     */
    public static final String TAG_REMINDER_MESSAGE = "REMINDER_MESSAGE";
    public static final String TAG_PUSH_SOURCE = "PUSH_SOURCE";
    /**
     * Must equal the channel ID the receivers set on their notifications, or those notifications
     * have no channel on API 26 and later.
     */
    public static final String CHANNEL_ID = "SERVICE_REMINDERS";
    public static final String CHANNEL_NAME = "Service Reminders";
    public static final String CHANNEL_DESCRIPTION =
            "Reminders for solid waste and recycling pickup times.";

    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(CHANNEL_DESCRIPTION);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
