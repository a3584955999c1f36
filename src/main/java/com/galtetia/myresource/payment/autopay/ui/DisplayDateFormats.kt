package com.galtetia.myresource.payment.autopay.ui

import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds one formatter whose pattern is identical to DateFormats.displayFormatter.
 */
object DisplayDateFormats {
    private const val DISPLAY_DATE_TIME_FORMAT = "EEE, MMM d yyyy"
    val displayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DISPLAY_DATE_TIME_FORMAT)

}
