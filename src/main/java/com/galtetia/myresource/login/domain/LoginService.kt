// Signs a user in with e-mail and password (the legacy login; implemented by login/data/LoginServiceImpl).
package com.galtetia.myresource.login.domain

import com.galtetia.myresource.common.domain.IdToken
import io.reactivex.Single

/**
 * Contract for one e-mail/password sign-in that emits a single LoginResult; callers branch on the
 * sealed result cases.
 */
interface LoginService {
    fun login(username: String, password: String, rememberMe: Boolean): Single<LoginResult>

    /**
     * Failure's error defaults to null, so a failure may carry no cause.
     */
    sealed class LoginResult {
        data class Success(val token: IdToken) : LoginResult()
        data class Failure(val error: Throwable? = null) : LoginResult()
        object Unauthorized : LoginResult()
        object TooManyRequests : LoginResult()
    }
}
