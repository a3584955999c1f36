// The legacy e-mail/password login screen's model.
package com.galtetia.myresource.login.domain

import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

/**
 * Immutable, parcelable state for the login loop; update always returns copies of it, and init
 * clears loading and state, so a restored model never starts mid-attempt.
 */
@Parcelize
data class LoginModel(
    val email: String? = null,
    val password: String? = null,
    val savedEmail: String? = null,
    val rememberMe: Boolean = false,
    val emailError: Boolean = false,
    val passwordError: Boolean = false,
    val showFingerprint: Boolean = false,
    val loading: Boolean = false,
    val state: LoginState.LoginStateError? = null
) : Model
