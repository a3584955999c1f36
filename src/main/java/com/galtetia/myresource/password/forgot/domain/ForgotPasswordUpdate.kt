// The forgot-password loop's init and update.
package com.galtetia.myresource.password.forgot.domain

import com.galtetia.myresource.common.domain.isValidEmail
import com.spotify.mobius.First
import com.spotify.mobius.Next

/**
 * Mobius init and update for the forgot-password screen. Init clears loading and asks for the
 * saved e-mail. Edits clear the error flag. A reset request is validated before
 * AttemptForgotPasswordEffect starts loading, and the feedback events end it.
 */
fun init(model: ForgotPasswordModel): First<ForgotPasswordModel, ForgotPasswordEffect> =
    First.first(model.copy(loading = false), setOf(CheckSavedEmailEffect))

/**
 * An invalid e-mail sets only emailError, leaving the typed email and any earlier error untouched,
 * and emits no effect.
 */
fun update(model: ForgotPasswordModel, event: ForgotPasswordEvent): Next<ForgotPasswordModel, ForgotPasswordEffect> =
    when (event) {
        is EmailTextChanged -> Next.next(model.copy(email = event.email, emailError = false))
        is EmailPrefilled -> Next.next(model.copy(prefill = event.email))
        is BackToLoginEvent -> Next.dispatch(setOf(ShowLoginEffect))
        is SendPasswordResetEvent ->
            if (!event.email.isValidEmail()) Next.next(model.copy(emailError = true))
            else Next.next(model.copy(email = event.email, emailError = false, loading = true, error = null), setOf(AttemptForgotPasswordEffect(event.email)))
        is ForgotPasswordFeedback.Success -> Next.next(model.copy(loading = false, error = null), setOf(ShowSuccessEffect))
        is ForgotPasswordFeedback.ErrorMessage -> Next.next(model.copy(loading = false, error = ForgotPasswordFeedback.ErrorMessage))
    }
