// The legacy login loop's init and update.
package com.galtetia.myresource.login.domain

import com.galtetia.myresource.common.domain.isValidEmail
import com.spotify.mobius.First
import com.spotify.mobius.Next

/**
 * Pure Mobius init and update for the login screen. Init asks the handlers for the saved e-mail,
 * the remember-me setting and fingerprint availability, and their results come back as events.
 * Update turns field edits into model copies that clear that field's error flag. It validates a
 * request, then starts a credential or biometric attempt. It maps each outcome event to navigation
 * or to a failure effect.
 */
fun init(model: LoginModel): First<LoginModel, LoginEffect> =
    First.first(model.copy(loading = false, state = null), setOf(CheckSavedEmail, CheckRememberMeStatus, CheckFingerprintStatus))

fun update(model: LoginModel, event: LoginEvent): Next<LoginModel, LoginEffect> =
    when (event) {
        is EmailChanged -> Next.next(model.copy(email = event.email, emailError = false))
        is PasswordChanged -> Next.next(model.copy(password = event.password, passwordError = false))
        is RememberMeChanged -> Next.next(model.copy(rememberMe = event.rememberMe))
        is ForgotPasswordRequested -> Next.dispatch(setOf(ShowForgotPassword))
        is SignUpRequested -> Next.dispatch(setOf(ShowSignUp))
        is FingerprintStatusLoaded -> Next.next(model.copy(showFingerprint = event.available))
        is SavedEmailLoaded -> Next.next(model.copy(savedEmail = event.email))
        is RememberMeStatusLoaded -> Next.next(model.copy(rememberMe = !event.option.disabled))
        is LoginAction.FingerprintRequested -> Next.dispatch(setOf(AttemptLoginWithFingerprint))
        is FingerprintAuthenticated -> attempt(model, event.email, event.password, event.rememberMe, LoginMethod.Biometrics)
        is LoginAction.LoginRequested -> {
            // If the e-mail fails isValidEmail or the password is empty, both flags are recomputed
            // together and no effect is emitted, so nothing is sent until both checks pass.
            val emailError = !event.email.isValidEmail()
            val passwordError = event.password.isEmpty()
            if (emailError || passwordError) Next.next(model.copy(emailError = emailError, passwordError = passwordError))
            else attempt(model, event.email, event.password, event.rememberMe, LoginMethod.Email)
        }
        is LoginState.LoggedIn -> Next.next(
            model.copy(loading = false, state = null),
            setOf(
                LoginAttemptResult.Success,
                when {
                    // The order sets priority: an unverified e-mail wins over an invalid profile,
                    // which wins over the fingerprint case, so a user with several of these goes
                    // to verification first.
                    !event.emailVerified -> ShowVerifyEmail
                    event.invalidProfile -> ShowUpdateUser
                    event.hasValidatedFingerprint -> ShowDashboardAndNotifications
                    else -> ShowDashboard
                }
            )
        )
        is LoginState.Error.Failed -> failed(model, null, event.message)
        is LoginState.Error.Unauthorized -> failed(model, LoginState.LoginStateError.InvalidCredentials, "Unauthorized")
        is LoginState.Error.TooManyRequests -> failed(model, LoginState.LoginStateError.TooManyRequests, event.message)
    }

/**
 * Emits the attempt together with the method used, and clears both field errors, so a retry after
 * a validation error starts clean.
 */
private fun attempt(model: LoginModel, email: String, password: String, rememberMe: Boolean, method: LoginMethod): Next<LoginModel, LoginEffect> =
    Next.next(
        model.copy(loading = true, state = LoginState.LoginStateError.Loading, emailError = false, passwordError = false),
        setOf(LoginAttempt(email, password, rememberMe), method)
    )

/**
 * Failed passes a null state, so only Unauthorized and TooManyRequests leave an error state in the
 * model.
 */
private fun failed(model: LoginModel, state: LoginState.LoginStateError?, message: String?): Next<LoginModel, LoginEffect> =
    Next.next(model.copy(loading = false, state = state), setOf(LoginAttemptResult.Failure(message)))
