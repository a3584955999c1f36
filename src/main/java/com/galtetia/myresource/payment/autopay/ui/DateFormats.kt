/*
 * Shared threeten formatters built with the default locale. One gives weekday, short month,
 * unpadded day and year; the other gives zero-padded month/day/year with slashes.
 */
package com.galtetia.myresource.payment.autopay.ui

import org.threeten.bp.format.DateTimeFormatter

object DateFormats {
    private const val DISPLAY_DATE_TIME_FORMAT = "EEE, MMM d yyyy"
    private const val SLASH_DATE_FORMAT = "MM/dd/yyyy"

    val displayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DISPLAY_DATE_TIME_FORMAT)
    val slashFormatter = DateTimeFormatter.ofPattern(SLASH_DATE_FORMAT)
}
