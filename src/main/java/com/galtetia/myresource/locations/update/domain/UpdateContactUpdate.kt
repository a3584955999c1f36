// The service-location contact form's loop: the first load, the field rules (as the add-user form's) and saving.
package com.galtetia.myresource.locations.update.domain

import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.isValidEmail
import com.galtetia.myresource.common.domain.removeDashes
import com.galtetia.myresource.locations.update.domain.UpdateContactModel.FormError
import com.spotify.mobius.First
import com.spotify.mobius.Next

/**
 * Leaves the model unchanged and asks to load the location named by its locationId as soon as the
 * loop starts.
 */
fun init(model: UpdateContactModel): First<UpdateContactModel, UpdateContactEffect> =
    First.first(model, setOf(LoadLocationEffect(model.locationId)))

/**
 * Emptiness is checked first, so null and "" both give EMPTY; only non-empty text reaches
 * isSafeAscii.
 */
private fun nameError(name: String?): FormError? = when {
    name.isNullOrEmpty() -> FormError.EMPTY
    !name.isSafeAscii() -> FormError.INVALID
    else -> null
}

private fun phoneError(phoneNumber: String?): FormError? {
    // Dashes are removed before counting, so "123-456-7890" has 10 digits and passes, while
    // "123-4567" has 7 and is INVALID.
    val digits = phoneNumber?.removeDashes()
    return when {
        digits.isNullOrEmpty() -> FormError.EMPTY
        digits.length != 10 || !digits.isSafeAscii() -> FormError.INVALID
        else -> null
    }
}

/**
 * Checks only the error fields already stored in the model, which the change events set, and never
 * re-validates the submitted strings; when any error is present, the model and effects stay
 * unchanged.
 */
private fun submit(model: UpdateContactModel, event: SubmitContact): Next<UpdateContactModel, UpdateContactEffect> =
    if (model.firstNameError != null || model.lastNameError != null || model.emailError || model.phoneNumberError != null) {
        Next.noChange()
    } else {
        Next.next(
            model.copy(inProgress = true),
            setOf(UpdateLocationEffect(model.locationId, event.firstName, event.lastName, event.email, event.phoneNumber.removeDashes()))
        )
    }

/**
 * Each field edit recomputes only that field's error; both failures set error until
 * ErrorDialogDismissed clears it, and a successful save clears inProgress and goes back to the
 * locations list.
 */
fun update(model: UpdateContactModel, event: UpdateContactEvent): Next<UpdateContactModel, UpdateContactEffect> = when (event) {
    is FirstNameChanged -> Next.next(model.copy(firstNameError = nameError(event.firstName)))
    is LastNameChanged -> Next.next(model.copy(lastNameError = nameError(event.lastName)))
    is EmailChanged -> Next.next(model.copy(emailError = !event.email.isValidEmail()))
    is PhoneNumberChanged -> Next.next(model.copy(phoneNumberError = phoneError(event.phoneNumber)))
    is SubmitContact -> submit(model, event)
    is ErrorDialogDismissed -> Next.next(model.copy(error = false))
    is LoadLocationEvent.Loaded -> Next.next(model.copy(location = event.location))
    is LoadLocationEvent.Error -> Next.next(model.copy(error = true))
    is UpdateLocationEvent.Success -> Next.next(model.copy(inProgress = false), setOf(ShowManageLocationsEffect))
    is UpdateLocationEvent.Error -> Next.next(model.copy(inProgress = false, error = true))
}
