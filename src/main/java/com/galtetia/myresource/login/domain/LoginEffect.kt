// The legacy login loop's effects; LoginModule names some of them differently from their handlers.
package com.galtetia.myresource.login.domain

/**
 * Sealed, so a when over LoginEffect must cover every object and data class listed here.
 */
sealed class LoginEffect

data class LoginAttempt(val email: String, val password: String, val rememberMe: Boolean) : LoginEffect()
typealias AttemptLoginWithEmailAndPassword = LoginAttempt

object FingerprintStatusCheck : LoginEffect()
typealias CheckFingerprintStatus = FingerprintStatusCheck

object RememberMeCheck : LoginEffect()
/**
 * CheckSavedEmail refers to RememberMeCheck, and CheckRememberMeStatus to SavedEmailCheck, so go
 * by the target type rather than the alias name.
 */
typealias CheckSavedEmail = RememberMeCheck

object SavedEmailCheck : LoginEffect()
typealias CheckRememberMeStatus = SavedEmailCheck

/**
 * Nested results and methods are LoginEffect subtypes too, so a when can match Success and Failure
 * one by one or LoginAttemptResult as a whole.
 */
sealed class LoginAttemptResult : LoginEffect() {
    object Success : LoginAttemptResult()
    data class Failure(val message: String?) : LoginAttemptResult()
}
typealias TrackLoginAttempt = LoginAttemptResult

sealed class LoginMethod : LoginEffect() {
    object Email : LoginMethod()
    object Biometrics : LoginMethod()
}
typealias TrackLoginMethod = LoginMethod

/**
 * Effects without data are objects, each one a single shared instance.
 */
object AttemptLoginWithFingerprint : LoginEffect()
object ShowDashboard : LoginEffect()
object ShowDashboardAndNotifications : LoginEffect()
object ShowForgotPassword : LoginEffect()
object ShowSignUp : LoginEffect()
object ShowUpdateUser : LoginEffect()
object ShowVerifyEmail : LoginEffect()
