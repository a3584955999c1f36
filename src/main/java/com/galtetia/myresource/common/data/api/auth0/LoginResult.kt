/*
 * Closed set of login outcomes: two fixed failures, an error with an optional cause, or success
 * holding the returned tokens.
 */
package com.galtetia.myresource.common.data.api.auth0

import com.galtetia.myresource.common.data.api.mr.AuthClient

sealed class LoginResult {
    object InvalidCredentials : LoginResult()
    object TooManyRequests : LoginResult()
    data class Error(
        val throwable: Throwable? = null
    ) : LoginResult()

    data class Success(
        val data: AuthClient.Tokens
    ) : LoginResult()
}
