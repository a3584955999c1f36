package com.galtetia.myresource.common.domain

import java.util.regex.Pattern

// Printable characters without reserved symbols but with extended ASCII chars
private val safeAsciiPattern = Pattern.compile("^[\\x20\\x22-\\x24\\x26-\\x29\\x3D\\x2B-\\x3B\\x40-\\x5A\\x5E-\\x7A\\x7E\\x80-\\xFF]+$", Pattern.CASE_INSENSITIVE) // allow for spaces

private const val EMAIL_MAX_LENGTH = 60

/**
 * The lookahead caps the whole address at 6 to 60 characters. The local part is 1 to 55
 * characters, and the final label is 2 to 25 letters or hyphens.
 */
private val emailPattern = Pattern.compile("^(?=.{6,$EMAIL_MAX_LENGTH}$)([a-zA-Z0-9_.+-]{1,${EMAIL_MAX_LENGTH - 5}})@[a-zA-Z0-9.-]+\\.([a-zA-Z-]{2,25})$")

// Matches strings that contain no digits
private val numericPattern = Pattern.compile("^([^0-9]*)$")

// Digits without a leading zero and up to two decimal places, or an empty string or a lone dot
val dollarDecimalPattern: Pattern = Pattern.compile("[1-9]++[0-9]*+((\\.[0-9]{0,2})?)|(\\.)?")

/**
 * Null gives false, so isNotSafeAscii returns true for null.
 */
fun String?.isSafeAscii() = this?.let { safeAsciiPattern.matcher(it).matches() } ?: false
fun String?.isNotSafeAscii() = !isSafeAscii()

fun EmailAddress.isValid() = email.length <= EMAIL_MAX_LENGTH && emailPattern.matcher(email).matches()
fun EmailAddress.isNotValid() = !isValid()
fun String?.isValidEmail() = this?.let { this.length <= EMAIL_MAX_LENGTH && emailPattern.matcher(it).matches() } ?: false

/**
 * Null gives false, so isNumeric returns true for null.
 */
fun String?.isNotNumeric() = this?.let { numericPattern.matcher(it).matches() } ?: false
fun String?.isNumeric() = !isNotNumeric()

fun PhoneNumber.isValid(): Boolean {
    val potentialTenDigitNumber = (areaCode + phoneNumber).replace("-", "")
    return potentialTenDigitNumber.length == 10 && potentialTenDigitNumber.all { it in '0'..'9' }
}
fun PhoneNumber.isNotValid() = !isValid()
