// The legacy login loop's events: the screen's input, the stores' answers and the login results.
package com.galtetia.myresource.login.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.RememberMeStore
import kotlinx.parcelize.Parcelize

sealed class LoginEvent : Event

/**
 * Same simple name as the contact form's EmailChanged in another package, but non-null here.
 */
@Parcelize
data class EmailChanged(val email: String) : LoginEvent()

@Parcelize
data class PasswordChanged(val password: String) : LoginEvent()

@Parcelize
data class RememberMeChanged(val rememberMe: Boolean) : LoginEvent()

@Parcelize
object ForgotPasswordRequested : LoginEvent()

@Parcelize
object SignUpRequested : LoginEvent()

@Parcelize
data class FingerprintStatusLoaded(val available: Boolean) : LoginEvent()

@Parcelize
data class SavedEmailLoaded(val email: String?) : LoginEvent()

@Parcelize
data class RememberMeStatusLoaded(val option: RememberMeStore.Option) : LoginEvent()

/**
 * Carries the same credentials as LoginRequested, but it is not a LoginAction, so a when over
 * LoginAction does not see it.
 */
@Parcelize
data class FingerprintAuthenticated(val email: String, val password: String, val rememberMe: Boolean) : LoginEvent()

/**
 * Requests made from the screen are grouped here so they can be matched together.
 */
sealed class LoginAction : LoginEvent() {
    @Parcelize
    data class LoginRequested(val email: String, val password: String, val rememberMe: Boolean) : LoginAction()

    @Parcelize
    object FingerprintRequested : LoginAction()
}

sealed class LoginState : LoginEvent() {
    @Parcelize
    data class LoggedIn(
        val invalidProfile: Boolean,
        val emailVerified: Boolean,
        val hasValidatedFingerprint: Boolean
    ) : LoginState()

    /**
     * Failed may have no message, since it defaults to null, while TooManyRequests always carries
     * one.
     */
    sealed class Error : LoginState() {
        @Parcelize
        data class Failed(val message: String? = null) : Error()

        @Parcelize
        object Unauthorized : Error()

        @Parcelize
        data class TooManyRequests(val message: String) : Error()
    }

    /** What the screen shows about the last attempt. */
    sealed class LoginStateError : Parcelable {
        /**
         * LoginStateError extends Parcelable rather than LoginEvent, so its values are never loop
         * events; Loading sits among them despite the type's name.
         */
        @Parcelize
        object InvalidCredentials : LoginStateError()

        @Parcelize
        object TooManyRequests : LoginStateError()

        @Parcelize
        object Loading : LoginStateError()
    }
}
