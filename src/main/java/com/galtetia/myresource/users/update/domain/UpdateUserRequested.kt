/*
 * Save request event holding the form's values; the reducer strips dashes from the nullable
 * phones.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateUserRequested(
    val firstName: String,
    val lastName: String,
    val email: String,
    val primaryPhone: String?,
    val mobilePhone: String?
) : UpdateUserEvent(), Parcelable
