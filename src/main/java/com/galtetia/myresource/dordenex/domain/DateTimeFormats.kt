/*
 * Shared formatters: dateFormatter gives month/day/four-digit year, and timeFormatter gives
 * 12-hour time with an AM/PM marker, as used by formatReminder.
 */
package com.galtetia.myresource.dordenex.domain

import org.threeten.bp.format.DateTimeFormatter

val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
