/*
 * Outcome of loading the user's contact data as an UpdateUserEvent: Success carries the
 * ContactInformation, Failure carries nothing, and both are Parcelable.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcelable
import com.galtetia.myresource.users.update.ui.ContactInformation
import kotlinx.parcelize.Parcelize

sealed class ContactInformationResult : UpdateUserEvent() {
    @Parcelize
    data class Success(val contactInformation: ContactInformation) :
        ContactInformationResult(),
        Parcelable

    @Parcelize
    object Failure : ContactInformationResult(), Parcelable
}
