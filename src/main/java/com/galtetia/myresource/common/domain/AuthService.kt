/*
 * Reactive authentication contract, with Single and Completable aliased as ValueTask and
 * CompletionTask. login emits Tokens once, and logout completes without a value. Result separately
 * models success with an IdToken, invalid credentials, throttling, and an error with an optional
 * cause.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable as CompletionTask
import io.reactivex.Single as ValueTask
interface AuthService {
    fun login(): ValueTask<Tokens>

    fun logout(): CompletionTask

    sealed class Result {
        data class Success(val data: IdToken) : Result()

        object InvalidCredentials : Result()

        object TooManyRequests : Result()

        data class Error(val throwable: Throwable? = null) : Result()
    }
}
