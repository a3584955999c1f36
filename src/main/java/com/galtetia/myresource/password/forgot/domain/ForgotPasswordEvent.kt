// The forgot-password loop's events.
package com.galtetia.myresource.password.forgot.domain

import com.galtetia.myresource.common.domain.Event
import kotlinx.parcelize.Parcelize

/**
 * Parcelable events for the forgot-password loop: user input, going back, the prefilled e-mail and
 * the reset request's outcome.
 */
sealed class ForgotPasswordEvent : Event

@Parcelize
data class EmailTextChanged(val email: String) : ForgotPasswordEvent()

@Parcelize
data class SendPasswordResetEvent(val email: String) : ForgotPasswordEvent()

@Parcelize
object BackToLoginEvent : ForgotPasswordEvent()

/**
 * A null e-mail is stored as it is, leaving no prefill.
 */
@Parcelize
data class EmailPrefilled(val email: String?) : ForgotPasswordEvent()

/**
 * Outcome of the reset request; both cases end loading in update.
 */
sealed class ForgotPasswordFeedback : ForgotPasswordEvent() {
    @Parcelize
    object Success : ForgotPasswordFeedback()

    @Parcelize
    object ErrorMessage : ForgotPasswordFeedback()
}
