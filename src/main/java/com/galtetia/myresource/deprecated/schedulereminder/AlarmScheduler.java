/*
 * Schedules exact wake-up alarms for two kinds of reminder, solid waste and recycling, with one
 * alarm for each selected weekday. Each alarm delivers a broadcast to SolidWasteAlarmReceiver or
 * RecyclingAlarmReceiver. scheduleAlarms first cancels all seven alarms the type can have through
 * clearAlarms. Then, for each selected day, it maps the day name to a DayOfWeek, computes the next
 * trigger with getStartTime, builds a PendingIntent and passes it to AlarmManager. The receivers
 * call scheduleAlarms again when they fire, so each one-shot alarm is followed by the next one.
 * clearAlarms and buildPendingIntent must build identical request codes and data URIs, or
 * cancellation will not match the scheduled alarms.
 */
package com.galtetia.myresource.deprecated.schedulereminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.galtetia.myresource.deprecated.data.LocalNotifications;
import com.galtetia.myresource.dordenex.domain.Reminder;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

import org.threeten.bp.temporal.TemporalAdjusters;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public class AlarmScheduler {

    /**
     * Compared case-insensitively in getStartTime; every other frequency value takes the
     * every-two-weeks path.
     */
    private static final String FREQUENCY_WEEKLY = "Weekly";

    /**
     * Base request codes. Day values 1 (Monday) to 7 (Sunday) are added to them, giving 1001–1007
     * for solid waste and 2001–2007 for recycling, so the two types never share a PendingIntent.
     */
    static final int REQUEST_CODE_SOLID_WASTE = 1000;
    static final int REQUEST_CODE_RECYCLING = 2000;

    @NonNull
    private static PendingIntent buildPendingIntent(@NonNull LocalNotifications notifications, int requestCode, Context context) {
        String type = notifications.getType();

        Intent intent;

        switch (type) {
            case "SOLID_WASTE":
                Timber.d("SOLID_WASTE");
                intent = new Intent(context, SolidWasteAlarmReceiver.class);
                intent.setData(Uri.parse("solidwaste://" + requestCode));
                break;
            case "RECYCLING":
                Timber.d("RECYCLING");
                intent = new Intent(context, RecyclingAlarmReceiver.class);
                intent.setData(Uri.parse("recycling://" + requestCode));
                break;
            default:
                throw new IllegalArgumentException("type " + type + " is invalid.");
        }

        // FLAG_IMMUTABLE exists only from API 23, so it is added only there. FLAG_UPDATE_CURRENT
        // reuses an existing PendingIntent with the same code and Intent.
        return PendingIntent.getBroadcast(context, requestCode, intent, Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Rebuilds the PendingIntent for each of the days 1 to 7 and cancels it, selected or not, so
     * days removed from the selection stop firing. An unknown type throws before anything is
     * cancelled.
     */
    public static void clearAlarms(@NonNull String type, Context context) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // i is the DayOfWeek value, the same number that scheduleAlarms adds to the base.
        for (int i = 1; i <= 7; i++) {
            Intent intent;
            PendingIntent alarmIntent;

            int requestCode;

            switch (type) {
                case "SOLID_WASTE":
                    intent = new Intent(context, SolidWasteAlarmReceiver.class);
                    requestCode = REQUEST_CODE_SOLID_WASTE + i;

                    intent.setData(Uri.parse("solidwaste://" + requestCode));
                    break;
                case "RECYCLING":
                    intent = new Intent(context, RecyclingAlarmReceiver.class);
                    requestCode = REQUEST_CODE_RECYCLING + i;

                    intent.setData(Uri.parse("recycling://" + requestCode));
                    break;
                default:
                    throw new IllegalArgumentException("type " + type + " is invalid.");
            }

            alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(alarmIntent);
        }
    }


    /**
     * Accepts full English day names in any letter case. Any other name throws, which stops
     * scheduleAlarms partway after clearAlarms has already run.
     */
    private static DayOfWeek getDayOfWeek(@NonNull String selectedDay) {
        switch (selectedDay.toLowerCase()) {
            case "monday":
                return DayOfWeek.MONDAY;
            case "tuesday":
                return DayOfWeek.TUESDAY;
            case "wednesday":
                return DayOfWeek.WEDNESDAY;
            case "thursday":
                return DayOfWeek.THURSDAY;
            case "friday":
                return DayOfWeek.FRIDAY;
            case "saturday":
                return DayOfWeek.SATURDAY;
            case "sunday":
                return DayOfWeek.SUNDAY;

            default:
                throw new IllegalArgumentException("selected day" + selectedDay + " is invalid");
        }
    }

    /**
     * Returns epoch milliseconds of the next trigger on dayOfWeek, at the stored hour and minute
     * in the device's default zone. The stored month is treated as zero-based, hence the +1 for
     * ZonedDateTime's 1–12.
     */
    private static long getStartTime(@NonNull LocalNotifications notificationModel, int dayOfWeek) {
        ZonedDateTime notificationDate = ZonedDateTime.of(
                notificationModel.getYear(),
                notificationModel.getMonth() + 1,
                notificationModel.getDay(),
                notificationModel.getHour(),
                notificationModel.getMinute(),
                0,
                0,
                ZoneId.systemDefault());
        ZonedDateTime today = ZonedDateTime.now(ZoneId.systemDefault());

        // Weekly: a future stored date is kept if it already falls on the target day; otherwise it
        // moves to the following target day. A past date is rebased on today. For example, on
        // Wednesday 10:00 with a stored time of 09:00, target Wednesday gives next Wednesday 09:00
        // and target Friday gives this Friday 09:00.
        if (notificationModel.getFrequency().equalsIgnoreCase(FREQUENCY_WEEKLY)) {
            if (notificationDate.isAfter(today)) {
                if (notificationDate.getDayOfWeek().getValue() != dayOfWeek) {
                    // TemporalAdjusters.next always moves strictly forward, so a date already on
                    // the target day would jump a week; the inequality check prevents that.
                    notificationDate = notificationDate.with(TemporalAdjusters.next(DayOfWeek.of(dayOfWeek)));
                }
            } else {
                // Today's date at the stored hour and minute, with seconds and nanos at zero.
                notificationDate = today
                        .truncatedTo(ChronoUnit.DAYS)
                        .withHour(notificationModel.getHour())
                        .withMinute(notificationModel.getMinute())
                        .withSecond(0);

                if (today.getDayOfWeek().getValue() == dayOfWeek) {
                    // If today is the target day but the reminder time has already passed, today's
                    // slot is skipped for next week.
                    if (today.toLocalTime().isAfter(notificationDate.toLocalTime())) {
                        notificationDate = notificationDate.with(TemporalAdjusters.next(DayOfWeek.of(dayOfWeek)));
                    }
                } else {
                    notificationDate = notificationDate.with(TemporalAdjusters.next(DayOfWeek.of(dayOfWeek)));
                }
            }

            Timber.d("notification date: %s", notificationDate);
            // toEpochSecond drops sub-second parts; multiplying by 1000 gives the wall-clock
            // millis that RTC_WAKEUP expects.
            long millis = notificationDate.toEpochSecond() * 1000L;
            Timber.d("start time millis: %s", String.valueOf(millis));
            return millis;
        } else { // Bi-weekly
            if (notificationDate.isAfter(today)) {
                if (notificationDate.getDayOfWeek().getValue() != dayOfWeek) {
                    notificationDate = notificationDate.with(TemporalAdjusters.next(DayOfWeek.of(dayOfWeek)));
                }
            } else {
                ZonedDateTime todayTemp = today
                        .truncatedTo(ChronoUnit.DAYS)
                        .withHour(notificationModel.getHour())
                        .withMinute(notificationModel.getMinute())
                        .withSecond(0);

                if (today.getDayOfWeek().getValue() == dayOfWeek) {
                    if (today.toLocalTime().isAfter(todayTemp.toLocalTime())) {
                        todayTemp = todayTemp.with(TemporalAdjusters.next(DayOfWeek.of(dayOfWeek)));
                    }
                } else {
                    todayTemp = todayTemp.with(TemporalAdjusters.next(DayOfWeek.of(dayOfWeek)));
                }
                // Whole weeks, truncated. For example, a stored Monday the 1st at 08:00 with now
                // Wednesday the 17th gives todayTemp Monday the 22nd, which is 3 weeks later.
                // Since 3 is odd, the date moves to the 29th.
                long weeksDiff = ChronoUnit.WEEKS.between(notificationDate, todayTemp);
                long modDiff = weeksDiff % 2;

                if (modDiff != 0) {
                    todayTemp = todayTemp.plusDays(7L);
                }

                notificationDate = todayTemp;
            }
        }

        Timber.d("notification date: %s", notificationDate);
        long millis = notificationDate.toEpochSecond() * 1000L;
        Timber.d("start time millis: %s", String.valueOf(millis));
        return millis;
    }

    /**
     * On API 31 and later, nothing is scheduled unless canScheduleExactAlarms() is true; the
     * method simply returns.
     */
    private static void scheduleAlarm(Context context, long startTimeMillis, @NonNull PendingIntent alarmIntent) {
        // RTC_WAKEUP reads startTimeMillis as wall-clock time and wakes the device. Setting an
        // alarm with an equal PendingIntent replaces the earlier one.
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Wakes up the device in Doze Mode
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, startTimeMillis, alarmIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTimeMillis, alarmIntent);
            }
        }
    }

    /**
     * A null model does nothing. With an empty selection, every alarm of the type is cancelled and
     * none is set. requestCodeOffset must be the base that matches the model's type, or
     * clearAlarms will not find these alarms later.
     */
    static void scheduleAlarms(LocalNotifications model, int requestCodeOffset, Context context) {
        if (model == null) return;
        clearAlarms(model.getType(), context);

        for (String selectedDay : model.getSelectedDays()) {
            DayOfWeek dayOfWeek = getDayOfWeek(selectedDay);
            long startTimeMillis = getStartTime(model, dayOfWeek.getValue());
            PendingIntent intent = buildPendingIntent(model, dayOfWeek.getValue() + requestCodeOffset, context);
            scheduleAlarm(context, startTimeMillis, intent);
        }
    }

    /**
     * If the store has no solid-waste model, scheduleAlarms is never reached, so existing alarms
     * are left as they are.
     */
    public static void scheduleSolidWasteServiceReminder(Context context, ReminderNotifications reminderStore) {
        LocalNotifications solidWasteModel = reminderStore.getNotification(Reminder.SOLID_WASTE);
        if (solidWasteModel != null) {
            AlarmScheduler.scheduleAlarms(solidWasteModel, REQUEST_CODE_SOLID_WASTE, context);
        }
    }

    /**
     * Same as the solid-waste method, but for the recycling model and its 2000 base.
     */
    public static void scheduleRecyclingServiceReminder(Context context, ReminderNotifications reminderStore) {
        LocalNotifications recycleModel = reminderStore.getNotification(Reminder.RECYCLING);
        if (recycleModel != null) {
            AlarmScheduler.scheduleAlarms(recycleModel, REQUEST_CODE_RECYCLING, context);
        }
    }
}
