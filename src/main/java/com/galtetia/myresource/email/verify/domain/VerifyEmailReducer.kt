/*
 * Mobius update logic in which reduce sends each event to one helper. Each helper returns a Next
 * that either copies the model with changed fields, dispatches effects without touching the model,
 * or changes nothing. In the check flow, a progress flag is raised and an effect is dispatched,
 * and a later Result either clears the flag or dispatches an effect. In the resend flow,
 * resendEmailState moves from in progress to finished or error, and back to idle on Cancel.
 */
package com.galtetia.myresource.email.verify.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.spotify.mobius.Next
import com.galtetia.myresource.email.verify.domain.VerifyEmailLoading as CheckVerifyEmail
import com.galtetia.myresource.email.verify.domain.VerifyEmailExpired as ResendEmail
import com.galtetia.myresource.email.verify.domain.VerifyEmailIdle as Logout
import com.galtetia.myresource.email.verify.domain.VerifyEmailSucceeded as ShowChangeEmail
import com.galtetia.myresource.email.verify.domain.VerifyEmailFailed as ShowDashboard
import com.galtetia.myresource.email.verify.domain.VerifyEmailCancelled as ShowLogin
import com.galtetia.myresource.email.verify.domain.Result2 as Result
/**
 * The flag is cleared only by a Result event, and only on the branches that update the model
 * rather than dispatch an effect.
 */
fun startCheckVerifyEmail(model: VerifyEmailModel): Next<VerifyEmailModel, EmailVerifyEffect> =
    Next.next(
        model.copy(checkVerifyEmailInProgress = true),
        setOf(CheckVerifyEmail)
    )

fun startResendEmail(model: VerifyEmailModel): Next<VerifyEmailModel, EmailVerifyEffect> =
    Next.next(
        model.copy(resendEmailState = LoadingState.InProgress()),
        setOf(ResendEmail)
    )

/**
 * Each branch replaces resendEmailState with a new LoadingState and dispatches no effect.
 */
fun onResendEmailResult(model: VerifyEmailModel, event: ResendEmailResult): Next<VerifyEmailModel, EmailVerifyEffect> = when (event) {
    ResendEmailResult.ResendEmailSuccess -> Next.next(model.copy(resendEmailState = LoadingState.Finished(ResendEmailState)))
    ResendEmailResult.ResendEmailFailure -> Next.next(model.copy(resendEmailState = LoadingState.Error()))
}

fun onCheckEmailResult(model: VerifyEmailModel, event: CheckEmailResult): Next<VerifyEmailModel, EmailVerifyEffect> = when(event) {
    is CheckEmailResult.Ignored ->
        Next.noChange<VerifyEmailModel, EmailVerifyEffect>()
    is CheckEmailResult.Success ->
        if (event.emailVerified) {
            Next.dispatch(setOf(ShowDashboard)) // Email already verified
        } else {
            Next.next(model.copy(email = event.email, emailVerified = false))
        }
}

/**
 * Branch order matters here. With emailVerified true, infoVerified false wins over notifications,
 * so true, false, true dispatches VerifyEmailInvalidCode. The dispatch-only branches leave
 * checkVerifyEmailInProgress unchanged.
 */
fun reduceCheckVerifyEmailResult(model: VerifyEmailModel, event: Result): Next<VerifyEmailModel, EmailVerifyEffect> = when (event) {
    is Result.Success ->
        if (event.emailVerified && !event.infoVerified) {
            Next.dispatch(setOf(VerifyEmailInvalidCode))
        } else if (event.emailVerified && event.notifications) {
            Next.dispatch(setOf(VerifyEmailResending))
        } else if (event.emailVerified) {
            Next.dispatch(setOf(ShowDashboard))
        } else {
            Next.next(
                model.copy(
                    emailVerified = false,
                    checkVerifyEmailInProgress = false
                )
            )
        }
    is Result.Failure ->
        Next.next(model.copy(checkVerifyEmailInProgress = false))
}

/**
 * Used for Cancel, this drops a finished or error resend state back to idle.
 */
fun resetResendEmailState(model: VerifyEmailModel) =
    Next.next<VerifyEmailModel, EmailVerifyEffect>(model.copy(resendEmailState = LoadingState.Idle()))

/**
 * These helpers ignore the model and emit exactly one effect each.
 */
fun logout() =
    Next.dispatch<VerifyEmailModel, EmailVerifyEffect>(setOf(Logout))

fun showChangeEmail() =
    Next.dispatch<VerifyEmailModel, EmailVerifyEffect>(setOf(ShowChangeEmail))

fun showDashboard() =
    Next.dispatch<VerifyEmailModel, EmailVerifyEffect>(setOf(ShowDashboard))

fun showLogin() =
    Next.dispatch<VerifyEmailModel, EmailVerifyEffect>(setOf(ShowLogin))

/**
 * Each event type maps to exactly one helper. Retry restarts the check, while Cancel resets only
 * the resend state.
 */
fun reduce(model: VerifyEmailModel, event: VerifyEmailEvent) = when (event) {
    is CheckEmailResult -> onCheckEmailResult(model, event)
    is Retry -> startCheckVerifyEmail(model)
    is Result -> reduceCheckVerifyEmailResult(model, event)
    is ResendEmailRequest -> startResendEmail(model)
    is ResendEmailResult -> onResendEmailResult(model, event)
    is Cancel -> resetResendEmailState(model)
    is Dismiss -> showChangeEmail()
    is Resend -> showDashboard()
    is LogoutRequested -> logout()
    is LoginRequested -> showLogin()
}
