/*
 * Parcelable phone number split into area code and number, with an empty companion for extensions.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber(
    val areaCode: String,
    val phoneNumber: String
) : Parcelable {
    companion object
}
