/*
 * Builds two threeten date formatters once and shares them through getters: an ISO year-month-day
 * pattern and a weekday, month, day, year display pattern.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import org.threeten.bp.format.DateTimeFormatter

private val DisplayDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, LLL d yyyy")

private val IsoDateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd")

fun getIsoDateFormatter(): DateTimeFormatter = IsoDateFormatter

fun getDisplayDateFormatter(): DateTimeFormatter = DisplayDateFormatter
