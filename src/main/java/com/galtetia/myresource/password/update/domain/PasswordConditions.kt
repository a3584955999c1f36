// Which of the new-password rules a password meets (true = met), and the checks behind them.
package com.galtetia.myresource.password.update.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel inside a saved model.
 */
@Parcelize
data class PasswordConditions(
    val length: Boolean,
    val lowerCase: Boolean,
    val upperCase: Boolean,
    val specialCharacters: Boolean
) : Parcelable

/**
 * Null counts as empty and fails every rule. Example: "abcDEF1!" is 8 long and has a lower case,
 * an upper case and a non-letter-digit, so all four hold; a space also counts as special.
 */
fun toPasswordConditions(password: String?): PasswordConditions {
    val text = password.orEmpty()
    return PasswordConditions(
        length = text.length >= 8,
        lowerCase = text.any { it.isLowerCase() },
        upperCase = text.any { it.isUpperCase() },
        specialCharacters = text.any { !it.isLetterOrDigit() }
    )
}

/**
 * True when any rule fails.
 */
fun hasError(conditions: PasswordConditions): Boolean =
    !(conditions.length && conditions.lowerCase && conditions.upperCase && conditions.specialCharacters)
