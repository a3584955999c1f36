/*
 * Mobius update logic for the email-change form: reduce routes each EmailChangeEvent to a handler
 * that returns a Next with a new model and any effects. The handlers for the name and email fields
 * store the typed text and recompute that field's error at once, and they clear the general error
 * flag. Submitting is refused while any error is stored. Otherwise it checks the names again and
 * either stores errors or sets inProgress and emits ChangeEmailEffect. The status event clears
 * inProgress. LogoutRequested and EmailChangeDismissedEvent only dispatch effects.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.isValidEmail
import com.galtetia.myresource.email.change.domain.ChangeEmailModel.FormError
import com.spotify.mobius.Next
import validation.FieldValidators
import com.galtetia.myresource.email.change.domain.NavigateBack as ShowChangeEmailFinished
import com.galtetia.myresource.email.change.domain.ShowEmailChangeError as Logout
import com.galtetia.myresource.email.change.domain.ShowEmailChangeSuccess as ShowLogin
import com.galtetia.myresource.email.change.domain.ChangeEmail as ChangeEmailEffect
import com.galtetia.myresource.email.change.domain.EmailChangeCompletedEvent as LogoutRequested

/**
 * Both outcomes clear inProgress so the form leaves its busy state, and only StatusOkEvent emits
 * ShowChangeEmailFinished.
 */
private fun reduceResult(model: ChangeEmailModel, event: EmailChangeStatusEvent): Next<ChangeEmailModel, Any> =
    when (event) {
        is EmailChangeStatusEvent.StatusErrorEvent -> Next.next(model.copy(error = true, inProgress = false))
        is EmailChangeStatusEvent.StatusOkEvent -> Next.next(model.copy(error = false, inProgress = false), setOf(ShowChangeEmailFinished))
    }

private fun reduceSubmit(model: ChangeEmailModel, event: ChangeEmailRequested): Next<ChangeEmailModel, Any> {
    // These are assigned exactly once, after the early return below.
    val firstNameError: FormError?
    val lastNameError: FormError?
    val emailError = !event.email.isValidEmail()
    // Submitting is ignored while any field still shows an error.
    if (model.firstNameError != null || model.lastNameError != null || model.emailError) {
        // noChange keeps the model and emits no effect, so no request is sent.
        return Next.noChange()
    }

    // Checks the model's stored name: null or empty gives EMPTY before isSafeAscii is tried, so a
    // blank name is never reported as INVALID.
    firstNameError = when {
        model.firstName.isNullOrEmpty() -> FormError.EMPTY
        !model.firstName.isSafeAscii() -> FormError.INVALID
        else -> null
    }

    lastNameError = when {
        model.lastName.isNullOrEmpty() -> FormError.EMPTY
        !model.lastName.isSafeAscii() -> FormError.INVALID
        else -> null
    }

    // Example: firstName "" with a valid email and last name stores firstNameError EMPTY, sets
    // inProgress false and emits no effect. Otherwise the effect carries the event's three values.
    return when {
        (firstNameError != null) || (lastNameError != null) || emailError -> Next.next(
            model.copy(
                firstNameError = firstNameError,
                lastNameError = lastNameError,
                emailError = emailError,
                inProgress = false
            )
        )

        else -> Next.next(
            model.copy(inProgress = true),
            setOf(ChangeEmailEffect(event.firstName, event.lastName, event.email))
        )
    }
}

/**
 * emailError is a plain Boolean rather than a FormError.
 */
private fun reduceEmailChanged(model: ChangeEmailModel, event: EmailChanged): Next<ChangeEmailModel, Any> = Next.next(
    model.copy(
        error = false,
        email = event.email,
        emailError = !event.email.isValidEmail()
    )
)

/**
 * The error is recomputed on every change with FieldValidators.isValidName, and the empty check
 * wins over the invalid check.
 */
private fun reduceFirstNameChanged(model: ChangeEmailModel, event: FirstNameChanged): Next<ChangeEmailModel, Any> = Next.next(
    model.copy(
        error = false,
        firstName = event.firstName,
        firstNameError = when {
            event.firstName.isNullOrEmpty() -> FormError.EMPTY
            !FieldValidators.isValidName(event.firstName) -> FormError.INVALID
            else -> null
        }
    )
)

private fun reduceLastNameChanged(model: ChangeEmailModel, event: LastNameChanged): Next<ChangeEmailModel, Any> = Next.next(
    model.copy(
        error = false,
        lastName = event.lastName,
        lastNameError = when {
            event.lastName.isNullOrEmpty() -> FormError.EMPTY
            !FieldValidators.isValidName(event.lastName) -> FormError.INVALID
            else -> null
        }
    )
)

/**
 * dispatch emits the effect and leaves the model as it is.
 */
private fun showLogin(): Next<ChangeEmailModel, Any> = Next.dispatch(
    setOf(ShowLogin)
)

private fun logout(): Next<ChangeEmailModel, Any> = Next.dispatch(
    setOf(Logout)
)

/**
 * As a when expression this must cover every EmailChangeEvent subtype, so a new event type needs a
 * branch here.
 */
fun reduce(model: ChangeEmailModel, event: EmailChangeEvent): Next<ChangeEmailModel, Any> =
    when (event) {
        is FirstNameChanged -> reduceFirstNameChanged(model, event)
        is LastNameChanged -> reduceLastNameChanged(model, event)
        is EmailChanged -> reduceEmailChanged(model, event)
        is ChangeEmailRequested -> reduceSubmit(model, event)
        is EmailChangeStatusEvent -> reduceResult(model, event)
        is LogoutRequested -> logout()
        is EmailChangeDismissedEvent -> showLogin()
    }
