// Events of the service-location contact form: field edits, submit, dialog dismissal and the store's answers.
package com.galtetia.myresource.locations.update.domain

import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.ServiceLocation
import kotlinx.parcelize.Parcelize

sealed class UpdateContactEvent : Event

/**
 * Field edits carry nullable text; update turns null into an EMPTY error for the names and the
 * phone, and passes it straight to isValidEmail for the email.
 */
@Parcelize
data class FirstNameChanged(val firstName: String?) : UpdateContactEvent()

@Parcelize
data class LastNameChanged(val lastName: String?) : UpdateContactEvent()

@Parcelize
data class EmailChanged(val email: String?) : UpdateContactEvent()

@Parcelize
data class PhoneNumberChanged(val phoneNumber: String?) : UpdateContactEvent()

/**
 * Unlike the field edits, submit carries non-null strings, which update forwards into the save
 * effect.
 */
@Parcelize
data class SubmitContact(val firstName: String, val lastName: String, val email: String, val phoneNumber: String) :
    UpdateContactEvent()

@Parcelize
object ErrorDialogDismissed : UpdateContactEvent()

sealed class LoadLocationEvent : UpdateContactEvent() {
    @Parcelize
    object Error : LoadLocationEvent()

    @Parcelize
    data class Loaded(val location: ServiceLocation) : LoadLocationEvent()
}

sealed class UpdateLocationEvent : UpdateContactEvent() {
    @Parcelize
    object Error : UpdateLocationEvent()

    @Parcelize
    object Success : UpdateLocationEvent()
}
