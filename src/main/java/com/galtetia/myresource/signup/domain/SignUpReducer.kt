/*
 * Mobius update logic for sign-up, where each event yields a new model, effects, both, or nothing.
 * Name edits validate their own field as the user types. A sign-up request re-checks the stored
 * names and then either records errors or sets inProgress and emits SignUp. The result event ends
 * the busy state.
 */
package com.galtetia.myresource.signup.domain

import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.signup.domain.SignUpModel.FormError
import com.spotify.mobius.Next
import validation.FieldValidators

/**
 * This when is an expression over a sealed class, so adding a SignUpEvent subclass stops
 * compilation until the subclass gets a branch here.
 */
fun reduce(model: SignUpModel, event: SignUpEvent): Next<SignUpModel, SignUpEffect> =
    when (event) {
        is FirstNameChanged -> onFirstNameChanged(model, event)
        is LastNameChanged -> onLastNameChanged(model, event)
        is SignUpRequested -> onSignUpRequested(model, event)
        is SignUpResult -> onSignUpResult(model, event)
        is Logout -> dispatchLogout()
        is ShowLogin -> dispatchShowLogin()
    }

private fun onFirstNameChanged(model: SignUpModel, event: FirstNameChanged): Next<SignUpModel, SignUpEffect> {

    val firstName = event.firstName

    // null or "" gives EMPTY, and text that fails FieldValidators.isValidName gives INVALID.
    // Otherwise the error clears. Any edit also resets the general error flag.
    val firstNameError = when {
        firstName.isNullOrEmpty() -> FormError.EMPTY
        FieldValidators.isValidName(firstName).not() -> FormError.INVALID
        else -> null
    }

    return Next.next(
        model.copy(
            error = false, firstName = firstName, firstNameError = firstNameError
        )
    )
}

private fun onLastNameChanged(model: SignUpModel, event: LastNameChanged): Next<SignUpModel, SignUpEffect> {

    val lastName = event.lastName

    val lastNameError = when {
        lastName.isNullOrEmpty() -> FormError.EMPTY
        FieldValidators.isValidName(lastName).not() -> FormError.INVALID
        else -> null
    }

    return Next.next(
        model.copy(
            error = false, lastName = lastName, lastNameError = lastNameError
        )
    )
}

private fun onSignUpRequested(model: SignUpModel, event: SignUpRequested): Next<SignUpModel, SignUpEffect> {
    // An error left over from typing blocks the request with no change and no effect. An untouched
    // form has no errors yet, so it passes this check and is caught below.
    if (model.firstNameError != null || model.lastNameError != null) return Next.noChange()

    val firstName = model.firstName

    // Checks the names stored in the model, not the event's, and uses isSafeAscii here. For
    // example, a null firstName gives EMPTY, which updates the model but emits no effect.
    val firstNameError: FormError? = when {
        firstName.isNullOrEmpty() -> FormError.EMPTY
        firstName.isSafeAscii().not() -> FormError.INVALID
        else -> null
    }

    val lastName = model.lastName

    val lastNameError: FormError? = when {
        lastName.isNullOrEmpty() -> FormError.EMPTY
        lastName.isSafeAscii().not() -> FormError.INVALID
        else -> null
    }

    return if (firstNameError != null || lastNameError != null) {
        Next.next(
            model.copy(
                inProgress = false,
                firstNameError = firstNameError,
                lastNameError = lastNameError
            )
        )
    } else {
        // Both errors are null here only if both names were non-empty, so neither !! can throw.
        Next.next(
            model.copy(inProgress = true),
            setOf(
                SignUp(
                    firstName = firstName!!, lastName = lastName!!
                )
            )
        )
    }
}

private fun onSignUpResult(model: SignUpModel, event: SignUpResult): Next<SignUpModel, SignUpEffect> {
    // Both outcomes clear inProgress. Success also clears error and emits ShowDashboard. Failure
    // sets error, which stays until the next name edit resets it.
    return when (event) {
        is SignUpResult.Success -> Next.next(
            model.copy(error = false, inProgress = false), setOf(ShowDashboard)
        )
        is SignUpResult.Failure -> Next.next(
            model.copy(error = true, inProgress = false)
        )
    }
}

private fun dispatchLogout(): Next<SignUpModel, SignUpEffect> = Next.dispatch(setOf(PerformLogout))

private fun dispatchShowLogin(): Next<SignUpModel, SignUpEffect> = Next.dispatch(setOf(NavigateToLogin))
