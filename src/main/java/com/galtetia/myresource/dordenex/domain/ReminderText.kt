/*
 * Turns a stored reminder into display text. formatReminder formats the reminder's hour and minute
 * with timeFormatter. It then hands the days, that time string and the frequency to
 * buildReminderText, which builds the sentence.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.deprecated.data.LocalNotifications
import org.threeten.bp.LocalTime

fun formatReminder(reminder: LocalNotifications): String {
    val selectedDays = reminder.selectedDays
    // LocalTime.of throws if hour is outside 0..23 or minute is outside 0..59. For example, 7 and
    // 30 format as 7:30 followed by the AM/PM marker.
    val time = LocalTime.of(
        reminder.hour,
        reminder.minute
    ).format(timeFormatter)
    val frequency = reminder.frequency
    return buildReminderText(
        selectedDays,
        time,
        frequency
    )
}

fun buildReminderText(selectedDays: List<String>, time: String, frequency: String): String =
    when (selectedDays.isNotEmpty()) {
        true -> buildString {
            append("Reminder Sent ")
            append(frequency)
            append(" on ")
            selectedDays.joinToString(", ").let { append(it) }
            append(" at ")
            append(time)
        }
        false -> ""
    }
