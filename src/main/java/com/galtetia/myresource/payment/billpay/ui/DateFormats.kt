/*
 * Holds two shared ThreeTen formatters: one with an abbreviated weekday and month name, and one
 * with a zero-padded numeric month/day/year.
 */
package com.galtetia.myresource.payment.billpay.ui

import org.threeten.bp.format.DateTimeFormatter

val weekdayDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d yyyy")
val shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
