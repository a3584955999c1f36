package com.galtetia.myresource.signup.domain

import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.signup.domain.SignUpModel.FormError
import com.spotify.mobius.Next as l_2
import validation.FieldValidators as b_2
import com.galtetia.myresource.signup.domain.SignUpStepC as ShowDashboard
import com.galtetia.myresource.signup.domain.SignUpStepF as PerformLogout
import com.galtetia.myresource.signup.domain.SignUpStepG as NavigateToLogin

/**
 * Logout and ShowLogin ignore the model and only dispatch their effect.
 */
fun reduce(model: SignUpModel, event: SignUpEvent): l_2<SignUpModel, SignUpEffect> =
    when (event) {
        is FirstNameChanged -> onFirstNameChanged(model, event)
        is LastNameChanged -> onLastNameChanged(model, event)
        is SignUpRequested -> onSignUpRequested(model, event)
        is SignUpResult -> onSignUpResult(model, event)
        is Logout -> dispatchLogout()
        is ShowLogin -> dispatchShowLogin()
    }

private fun onFirstNameChanged(model: SignUpModel, event: FirstNameChanged): l_2<SignUpModel, SignUpEffect> {

    val firstName = event.firstName

    // Null or empty is checked first, so the character check never receives null.
    val firstNameError = when {
        firstName.isNullOrEmpty() -> FormError.EMPTY
        b_2.isValidName(firstName).not() -> FormError.INVALID
        else -> null
    }

    // Any edit resets error to false, which clears a failed sign-up message once the user types.
    return l_2.next(
        model.copy(
            error = false, firstName = firstName, firstNameError = firstNameError
        )
    )
}

private fun onLastNameChanged(model: SignUpModel, event: LastNameChanged): l_2<SignUpModel, SignUpEffect> {

    val lastName = event.lastName

    val lastNameError = when {
        lastName.isNullOrEmpty() -> FormError.EMPTY
        b_2.isValidName(lastName).not() -> FormError.INVALID
        else -> null
    }

    return l_2.next(
        model.copy(
            error = false, lastName = lastName, lastNameError = lastNameError
        )
    )
}

private fun onSignUpRequested(model: SignUpModel, event: SignUpRequested): l_2<SignUpModel, SignUpEffect> {
    // If either field already shows an error, the request stops here before any re-check.
    if (model.firstNameError != null || model.lastNameError != null) return l_2.noChange()

    val firstName = model.firstName

    // The stored values are re-checked, so a field that was never edited, and is still null, is
    // reported as EMPTY.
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
        l_2.next(
            model.copy(
                inProgress = false,
                firstNameError = firstNameError,
                lastNameError = lastNameError
            )
        )
    } else {
        // inProgress turns on only when both names pass, and SignUp is the single effect sent from
        // here.
        l_2.next(
            model.copy(inProgress = true),
            setOf(
                SignUp(
                    firstName = firstName!!, lastName = lastName!!
                )
            )
        )
    }
}

private fun onSignUpResult(model: SignUpModel, event: SignUpResult): l_2<SignUpModel, SignUpEffect> {
    return when (event) {
        is SignUpResult.Success -> l_2.next(
            model.copy(error = false, inProgress = false), setOf(ShowDashboard)
        )
        is SignUpResult.Failure -> l_2.next(
            model.copy(error = true, inProgress = false)
        )
    }
}

private fun dispatchLogout(): l_2<SignUpModel, SignUpEffect> = l_2.dispatch(setOf(PerformLogout))

private fun dispatchShowLogin(): l_2<SignUpModel, SignUpEffect> = l_2.dispatch(setOf(NavigateToLogin))
