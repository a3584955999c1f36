/*
 * Holds the current Tokens, lets callers set, refresh, validate or clear them, and streams changes
 * as Update values.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable as Completion
import io.reactivex.Observable
import io.reactivex.Single

interface TokensStore {

    fun get(
        refresh: Boolean = false,
    ): Single<Result<Tokens>>

    fun updates(): Observable<Update>

    fun set(
        tokens: Tokens,
    ): Completion

    fun refresh(): Completion

    fun valid(): Single<Boolean>

    fun clear(): Completion

    /**
     * Cleared signals removal, and Changed carries the new Tokens.
     */
    sealed class Update {
        object Cleared : Update()
        data class Changed(val tokens: Tokens) : Update()
    }
}
