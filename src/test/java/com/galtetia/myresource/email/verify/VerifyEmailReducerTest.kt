/*
 * Checks the verify-email rules through `reduce`. `Retry` starts a new check and a resend request
 * runs its own loading state. A successful check picks the next screen from three flags in a fixed
 * order. An unverified result or a failed check only clears the progress flag.
 */
package com.galtetia.myresource.email.verify

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.email.verify.domain.ResendEmailRequest
import com.galtetia.myresource.email.verify.domain.ResendEmailResult
import com.galtetia.myresource.email.verify.domain.ResendEmailState
import com.galtetia.myresource.email.verify.domain.Result2
import com.galtetia.myresource.email.verify.domain.Retry
import com.galtetia.myresource.email.verify.domain.VerifyEmailExpired
import com.galtetia.myresource.email.verify.domain.VerifyEmailFailed
import com.galtetia.myresource.email.verify.domain.VerifyEmailInvalidCode
import com.galtetia.myresource.email.verify.domain.VerifyEmailLoading
import com.galtetia.myresource.email.verify.domain.VerifyEmailModel
import com.galtetia.myresource.email.verify.domain.VerifyEmailResending
import com.galtetia.myresource.email.verify.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VerifyEmailReducerTest {

    /**
     * The model is mid-check, as it is when a check result arrives.
     */
    private val checking = VerifyEmailModel(email = "a@b.co", checkVerifyEmailInProgress = true)

    /**
     * Fills the result's other fields with fixed values, so only the three named flags vary
     * between cases.
     */
    private fun success(emailVerified: Boolean, infoVerified: Boolean, notifications: Boolean) =
        Result2.Success("a@b.co", false, emailVerified, infoVerified, notifications)

    @Test
    fun checkAgainStartsTheCheckAndResendStartsTheResend() {
        // `Retry` sets the check in progress and emits `VerifyEmailLoading`.
        val retry = reduce(VerifyEmailModel(), Retry)
        assertTrue(retry.modelUnsafe().checkVerifyEmailInProgress)
        assertEquals(setOf(VerifyEmailLoading), retry.effects())

        // A resend request moves the resend state to `InProgress` and emits `VerifyEmailExpired`.
        val resend = reduce(VerifyEmailModel(), ResendEmailRequest)
        assertTrue(resend.modelUnsafe().resendEmailState is LoadingState.InProgress)
        assertEquals(setOf(VerifyEmailExpired), resend.effects())

        // Success ends the resend as `Finished`, and failure turns it into an `Error` state.
        val sent = reduce(resend.modelUnsafe(), ResendEmailResult.ResendEmailSuccess)
        assertEquals(LoadingState.Finished(ResendEmailState), sent.modelUnsafe().resendEmailState)
        val failed = reduce(resend.modelUnsafe(), ResendEmailResult.ResendEmailFailure)
        assertTrue(failed.modelUnsafe().resendEmailState is LoadingState.Error)
    }

    @Test
    fun aVerifiedEmailGoesOnToSignUpNotificationsOrDashboardInThatOrder() {
        // A verified email with `infoVerified` false leads to `VerifyEmailInvalidCode` even though
        // `notifications` is true, so that flag is checked first.
        assertEquals(setOf(VerifyEmailInvalidCode), reduce(checking, success(true, false, true)).effects())
        // With both verified and `notifications` true, the result is `VerifyEmailResending`. With
        // `notifications` false, it is `VerifyEmailFailed`.
        assertEquals(setOf(VerifyEmailResending), reduce(checking, success(true, true, true)).effects())
        assertEquals(setOf(VerifyEmailFailed), reduce(checking, success(true, true, false)).effects())
        // The `VerifyEmailFailed` branch emits its effect without changing the model.
        assertFalse(reduce(checking, success(true, true, false)).hasModel())
    }

    @Test
    fun anUnverifiedEmailOrAFailedCheckStaysOnTheScreen() {
        // An unverified email emits nothing even though the other two flags are true.
        val unverified = reduce(checking, success(false, true, true))
        assertTrue(unverified.effects().isEmpty())
        assertFalse(unverified.modelUnsafe().checkVerifyEmailInProgress)
        assertFalse(unverified.modelUnsafe().emailVerified)

        // A failed check also emits nothing and only ends the in-progress flag.
        val failure = reduce(checking, Result2.Failure)
        assertTrue(failure.effects().isEmpty())
        assertFalse(failure.modelUnsafe().checkVerifyEmailInProgress)
    }
}
