// The forgot-password screen's model.
package com.galtetia.myresource.password.forgot.domain

import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

/**
 * Forgot-password form state; prefill keeps the saved e-mail apart from the typed text, and error
 * is either ErrorMessage or null.
 */
@Parcelize
data class ForgotPasswordModel(
    val email: String? = null,
    val prefill: String? = null,
    val emailError: Boolean = false,
    val loading: Boolean = false,
    val error: ForgotPasswordFeedback.ErrorMessage? = null
) : Model
