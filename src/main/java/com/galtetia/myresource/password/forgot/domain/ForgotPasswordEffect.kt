// The forgot-password loop's effects.
package com.galtetia.myresource.password.forgot.domain

/**
 * Effects the forgot-password update emits; only AttemptForgotPasswordEffect carries data, the
 * e-mail to reset.
 */
sealed class ForgotPasswordEffect

data class AttemptForgotPasswordEffect(val email: String) : ForgotPasswordEffect()
object CheckSavedEmailEffect : ForgotPasswordEffect()
object ShowLoginEffect : ForgotPasswordEffect()
object ShowSuccessEffect : ForgotPasswordEffect()
