/*
 * Contract keyed by Reminder: it reads that reminder's LocalNotifications, stores new ones for it,
 * and adds the reminder.
 */
package com.galtetia.myresource.dordenex.domain;

import com.galtetia.myresource.deprecated.data.LocalNotifications;

public interface ReminderNotifications {
    LocalNotifications getNotification(Reminder reminder);
    void saveNotification(Reminder reminder, LocalNotifications localNotifications);
    void addReminder(Reminder reminder);
}
