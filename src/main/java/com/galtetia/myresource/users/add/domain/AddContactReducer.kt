/*
 * Validates add-contact form input and drives submission as a Mobius update function: update hands
 * each event to one handler, which returns a copied model and sometimes an effect. Change events
 * only set per-field errors, and submission emits AddContact only when all four are clear. Outcome
 * events then either set an error or dispatch ShowManageContacts.
 */
package com.galtetia.myresource.users.add.domain

import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.isValidEmail
import com.galtetia.myresource.common.domain.removeDashes
import com.spotify.mobius.Next
/**
 * Saved and UnknownError clear inProgress and set model.error, which stays until ClearError;
 * ContactAdded leaves the model unchanged, inProgress included.
 */
private fun handleOutcome(
  model: AddContactModel,
  outcome: ContactOutcome
): Next<AddContactModel, AddContactEffect> {
  return when (outcome) {
    Saved -> Next.next(model.copy(inProgress = false, error = AddContactModel.Error.ALREADY_REGISTERED))
    UnknownError -> Next.next(model.copy(inProgress = false, error = AddContactModel.Error.UNKNOWN))
    ContactOutcome.ContactAdded -> Next.dispatch(setOf(ShowManageContacts))
  }
}

/**
 * The submitted strings are not rechecked here; the error values from earlier change events
 * decide, so an untouched field keeps the initial model's error.
 */
private fun submit(
  model: AddContactModel,
  event: AddContactRequested
): Next<AddContactModel, AddContactEffect> {
  // When all are clear, the phone number is sent with dashes removed, as it was when its length
  // was checked.
  return if (model.firstNameError != null ||
      model.lastNameError != null ||
      model.emailError ||
      model.phoneNumberError != null)
      Next.noChange()
  else
      Next.next(
        model.copy(inProgress = true),
        setOf(AddContact(event.firstName, event.lastName, event.email,
            event.phoneNumber.removeDashes())))
}

private fun clearError(
  model: AddContactModel
): Next<AddContactModel, AddContactEffect> {
  return Next.next(model.copy(error = null))
}

private fun updateEmail(
  model: AddContactModel,
  event: EmailChanged
): Next<AddContactModel, AddContactEffect> {
  // The result is inverted, so emailError is true for a bad address; as a flag it cannot tell
  // empty input from malformed input.
  return Next.next(model.copy(emailError = !event.email.isValidEmail()))
}

/**
 * Null or empty gives EMPTY, text failing isSafeAscii gives INVALID, and anything else clears the
 * error; whitespace-only text counts as non-empty.
 */
private fun updateFirstName(
  model: AddContactModel,
  event: FirstNameChanged
): Next<AddContactModel, AddContactEffect> {
  val firstName = event.firstName
  return if (firstName != null && !firstName.isEmpty()) {
    Next.next(
        if (!firstName.isSafeAscii())
            model.copy(firstNameError = AddContactModel.FormError.INVALID)
        else
            model.copy(firstNameError = null))
  } else {
    Next.next(model.copy(firstNameError = AddContactModel.FormError.EMPTY))
  }
}

private fun updateLastName(
  model: AddContactModel,
  event: LastNameChanged
): Next<AddContactModel, AddContactEffect> {
  val lastName = event.lastName
  return if (lastName != null && !lastName.isEmpty()) {
    Next.next(
        if (!lastName.isSafeAscii())
            model.copy(lastNameError = AddContactModel.FormError.INVALID)
        else
            model.copy(lastNameError = null))
  } else {
    Next.next(model.copy(lastNameError = AddContactModel.FormError.EMPTY))
  }
}

private fun updatePhoneNumber(
  model: AddContactModel,
  event: PhoneNumberChanged
): Next<AddContactModel, AddContactEffect> {
  // The number is checked without dashes and must have exactly ten characters.
  val phoneNumber = event.phoneNumber?.removeDashes()
  // Branches are tried in order: null or empty is EMPTY before any length test, and nine
  // characters are INVALID even if isSafeAscii passes.
  return when {
    phoneNumber == null || phoneNumber.isEmpty() ->
        Next.next(model.copy(phoneNumberError = AddContactModel.FormError.EMPTY))
    phoneNumber.length != 10 || !phoneNumber.isSafeAscii() ->
        Next.next(model.copy(phoneNumberError = AddContactModel.FormError.INVALID))
    else ->
        Next.next(model.copy(phoneNumberError = null))
  }
}

internal fun update(
  model: AddContactModel,
  event: AddContactEvent
): Next<AddContactModel, AddContactEffect> {
  return when (event) {
    is FirstNameChanged -> updateFirstName(model, event)
    is LastNameChanged -> updateLastName(model, event)
    is EmailChanged -> updateEmail(model, event)
    is PhoneNumberChanged -> updatePhoneNumber(model, event)
    is AddContactRequested -> submit(model, event)
    is ClearError -> clearError(model)
    is ContactOutcome -> handleOutcome(model, event)
  }
}
