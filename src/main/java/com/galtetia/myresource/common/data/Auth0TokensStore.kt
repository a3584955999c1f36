/*
 * Supplies Auth0 credentials as domain Tokens and publishes token changes. getTokens wraps the
 * callback-based CredentialsManager.getCredentials in a Single, decodes the ID token with
 * jwtDecoder and pushes each success to updateSubject. get adds a check that the decoded
 * app_metadata carries a cdh_id. If it does not, get calls the updateIsUniversalSignup endpoint
 * and returns a forced refetch.
 */
package com.galtetia.myresource.common.data

import android.content.Context
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateIsUniversalSignupRequestBody
import com.galtetia.myresource.common.domain.AccessToken
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.RefreshToken
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.TokensStore.Update
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
class Auth0TokensStore(
        private val credentialsManager: CredentialsManager,
        private val jwtDecoder: JwtDecoder,
        private val mrApiClient: MrApiClient,
        private val context: Context
) : TokensStore {
    /**
     * A PublishSubject replays nothing, so subscribers to updates see only changes made after they
     * subscribe.
     */
    private val updateSubject: Subject<Update> = PublishSubject.create()


    /**
     * clearCredentials runs on subscription, and Cleared is published only after it returns
     * without throwing.
     */
    override fun clear(): Completable = Completable
            .fromAction { credentialsManager.clearCredentials() }
            .doOnComplete { updateSubject.onNext(Update.Cleared) }


    /**
     * Adapts the callback API to a Single; forceRefresh is passed through so that get(true) asks
     * for new credentials.
     */
    private fun getTokens(forceRefresh: Boolean): Single<Result<Tokens>> = Single.create { emitter ->
        credentialsManager.getCredentials(
                context.getString(R.string.auth0_scope),
                0,
                emptyMap(),
                forceRefresh,
                object : Callback<Credentials, CredentialsManagerException> {
                    override fun onFailure(error: CredentialsManagerException) {

                        // The exception is discarded and mapped to Result.Error(), so this Single
                        // succeeds even when no credentials can be obtained.
                        emitter.onSuccess(Result.Error())
                    }

                    override fun onSuccess(result: Credentials) {
                        // expiresIn receives expiresAt.time, the absolute expiry instant in epoch
                        // milliseconds rather than a remaining duration.
                        val tokens = Tokens(
                                accessToken = AccessToken(result.accessToken),
                                idToken = IdToken(
                                        jwt = result.idToken,
                                        decoded = jwtDecoder(result.idToken)
                                ),
                                refreshToken = RefreshToken(result.refreshToken!!),
                                expiresIn = result.expiresAt.time
                        )
                        // Every successful fetch publishes Changed, whether it came from get or
                        // from refresh.
                        updateSubject.onNext(Update.Changed(tokens))
                        emitter.onSuccess(Result.Success(tokens))

                    }
                })
    }

    override fun get(refresh: Boolean): Single<Result<Tokens>> = getTokens(refresh)
            .flatMap { tokensResult ->
                when (tokensResult) {
                    is Result.Error -> Single.just(tokensResult)
                    is Result.Success -> {
                        val cdhId = tokensResult.data.idToken.decoded?.app_metadata?.cdh_id
                        // Example: a decoded token whose cdh_id is null or empty triggers the
                        // signup update, then a forced fetch whose result is returned whatever the
                        // update replied. An error thrown by the update fails the Single.
                        if (cdhId.isNullOrEmpty())
                            mrApiClient.updateIsUniversalSignup(
                                    bearerJwt = bearer(tokensResult.data.idToken.jwt),
                                    body = UpdateIsUniversalSignupRequestBody()
                            ).flatMap { getTokens(true) }
                        else Single.just(tokensResult)
                    }
                }
            }

    /**
     * A Result.Error completes normally. A success publishes Changed again, on top of the one
     * getTokens already sent.
     */
    override fun refresh(): Completable = get(true)
            .doOnSuccess {
                when (it) {
                    is Result.Success -> updateSubject.onNext(Update.Changed(it.data))
                    else -> {
                        // no-op
                    }
                }
            }
            .ignoreElement()

    override fun set(tokens: Tokens): Completable = Completable.complete()

    /**
     * distinctUntilChanged drops an update equal to the one just before it.
     */
    override fun updates(): Observable<Update> = updateSubject.distinctUntilChanged()

    /**
     * hasValidCredentials is evaluated on each subscription, not when valid is called.
     */
    override fun valid(): Single<Boolean> = Single.fromCallable { credentialsManager.hasValidCredentials() }
}
