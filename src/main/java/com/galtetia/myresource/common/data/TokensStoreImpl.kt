/*
 * Serves authentication tokens from three layers: an in-memory copy, an encrypted JSON copy in
 * SharedPreferences, and a fresh login with the stored email and password. get decides between the
 * cached layers and a remote login. It does this by checking whether the cached ID token has
 * expired and whether remember-me is on. Tokens read from a lower layer are copied into the faster
 * layers above it. set and clear write both caches together and announce the change through a
 * publish subject that updates() exposes.
 */
package com.galtetia.myresource.common.data

import android.content.SharedPreferences
import com.galtetia.myresource.common.data.api.auth0.LoginResult
import com.galtetia.myresource.common.data.api.auth0.login
import com.galtetia.myresource.common.data.api.auth0.toTokens
import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.zipMap
import com.galtetia.myresource.deprecated.security.Cryptor
import com.galtetia.myresource.deprecated.security.CryptorException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
class TokensStoreImpl(
    private val rememberMeStore: RememberMeStore,
    private val inMemoryTokensStore: InMemoryStore,
    private val localTokensStore: LocalStore,
    private val remoteTokensStore: RemoteStore
) : TokensStore {

    /**
     * Only successful results are stored, so a failed read or login never overwrites tokens
     * already held.
     */
    private fun cacheInMemoryTokens(result: Result<Tokens>) {
        if (result is Result.Success) {
            inMemoryTokensStore.cache(result.data)
        }
    }

    private fun cacheLocalTokens(result: Result<Tokens>) {
        if (result is Result.Success) {
            localTokensStore.cache(result.data)
        }
    }

    // Logs out remotely when a refresh token is available, then always drops the stored tokens.
    override fun clear(): Completable = Completable
        .fromSingle(
            get(false)
                .flatMap { result ->
                    when (result) {
                        is Result.Success -> result.data.refreshToken
                            ?.let { refreshToken -> remoteTokensStore.clear(refreshToken.value) } ?: Single.just(Result.Error())
                        is Result.Error -> Single.just(result)
                    }
                }
                .onErrorReturn { Result.Error() }
        )
        .andThen(
            Completable.fromAction {
                // Runs only after the logout Single finishes. Its errors were turned into
                // Result.Error above, so both stores are emptied even when logout fails or there
                // is no refresh token.
                localTokensStore.clear()
                inMemoryTokensStore.clear()
                // Subscribers hear Cleared only after both stores are already empty.
                updateSubject.onNext(TokensStore.Update.Cleared)
            }
        )

    /**
     * The in-memory store completes empty when it holds nothing, so concat falls through to the
     * local store, whose successful result is also copied into memory. firstElement takes
     * whichever value arrives first, success or error, and any stream error becomes Result.Error
     * instead of failing the Single.
     */
    private fun getCachedTokens() = Observable
        .concat(
            inMemoryTokensStore.get(),
            localTokensStore
                .get()
                .doOnNext(::cacheInMemoryTokens),
            localTokensStore
                .get()
                .doOnNext {
                    cacheLocalTokens(it)
                    cacheInMemoryTokens(it)
                }
        ).firstElement()
        .onErrorReturn { Result.Error(it) }
        .toSingle()

    /**
     * On success the new tokens replace both caches; any stream error is converted into
     * Result.Error so callers always receive a value.
     */
    private fun getRemoteTokens() = remoteTokensStore
        .get()
        .firstElement()
        .doOnSuccess {
            cacheLocalTokens(it)
            cacheInMemoryTokens(it)
        }
        .onErrorReturn { Result.Error(it) }
        .toSingle()

    /**
     * Example: an expired cached ID token with remember-me on gives true and forces a remote
     * login; with remember-me off, get returns the expired cached tokens unchanged.
     */
    private fun refreshable() = valid()
        .map { valid -> !valid && rememberMeStore.get().rememberMe }

    override fun get(forceRefresh: Boolean) = refreshable()
        .flatMap { refreshable ->
            when {
                // forceRefresh goes to the network regardless of whether the cached tokens are
                // still valid.
                forceRefresh || refreshable -> getRemoteTokens()
                else -> getCachedTokens()
            }
        }

    /**
     * The Result is discarded, so a failed login still completes normally, and nothing is pushed
     * to updates().
     */
    override fun refresh() =
        Completable.fromSingle(getRemoteTokens())

    override fun set(tokens: Tokens) = Completable
        .fromAction {
            // Local is written before memory, and Changed is emitted only after both hold the new
            // tokens.
            localTokensStore.cache(tokens)
            inMemoryTokensStore.cache(tokens)
            updateSubject.onNext(TokensStore.Update.Changed(tokens))
        }

    /**
     * A PublishSubject keeps no history, so a subscriber only receives Cleared or Changed events
     * emitted after it subscribes.
     */
    private val updateSubject: Subject<TokensStore.Update> = PublishSubject.create()

    override fun updates(): Observable<TokensStore.Update> = updateSubject

    /**
     * Checks only the cached layers and never the network. A non-success result empties the Maybe,
     * toSingle then fails with NoSuchElementException, and onErrorReturn maps that, like any store
     * error, to false.
     */
    override fun valid(): Single<Boolean> =
        Observable
            .concat(
                inMemoryTokensStore.get(),
                localTokensStore
                    .get()
                    .doOnNext(::cacheInMemoryTokens)
            )
            .firstElement()
            .filter { it is Result.Success }
            .map { result ->
                val decodedJwt = (result as Result.Success).data.idToken.decoded
                // An ID token whose JWT could not be decoded counts as not valid.
                decodedJwt != null && !decodedJwt.expired
            }
            .toSingle()
            .onErrorReturn { false }

    /**
     * apply() writes asynchronously, so cache and clear return before the value reaches disk.
     */
    class LocalStore(
        private val sharedPrefs: SharedPreferences,
        private val cryptor: Cryptor,
        private val moshi: Moshi
    ) {
        private val tokensAdapter: JsonAdapter<Tokens> = moshi.adapter(Tokens::class.java)

        fun cache(tokens: Tokens) {
            sharedPrefs
                .edit()
                .putString(TOKENS_KEY, cryptor.encrypt(tokensAdapter.toJson(tokens)))
                .apply()
        }

        fun clear() {
            sharedPrefs
                .edit()
                .remove(TOKENS_KEY)
                .apply()
        }

        fun get(): Observable<Result<Tokens>> = Observable
            .create { emitter ->
                val json = sharedPrefs.getString(TOKENS_KEY, null)
                // A missing key yields an error Result instead of an empty stream, so concat in
                // getCachedTokens and valid takes this error as its first element.
                if (json == null) emitter.onNext(Result.Error())
                else try {
                    emitter.onNext(
                        moshi
                            .adapter(Tokens::class.java)
                            .fromJson(cryptor.decrypt(json))
                            ?.run { Result.Success(this) } ?: Result.Error()
                    )
                } catch (err: CryptorException) {
                    // Decryption failures arrive as a Result carrying the exception rather than as
                    // an onError signal.
                    emitter.onNext(Result.Error(err))
                }
            }
    }

    class InMemoryStore {
        private var tokens: Tokens? = null
        fun cache(tokens: Tokens) {
            this.tokens = tokens
        }

        fun clear() {
            this.tokens = null
        }

        /**
         * Emits the held tokens without completing, or completes at once when empty, which lets
         * Observable.concat move on to the next layer.
         */
        fun get(): Observable<Result<Tokens>> =
            Observable.create { emitter ->
                tokens?.run { emitter.onNext(Result.Success(this)) } ?: emitter.onComplete()
            }
    }

    class RemoteStore(
        private val emailStore: EmailStore,
        private val passwordStore: PasswordStore,
        private val decodeJwt: JwtDecoder,
        private val authClient: AuthClient
    ) {
        fun clear(refreshToken: String) = authClient
            .logout(AuthClient.RefreshToken(refreshToken))

        /**
         * Email and password are read when get() is called, not at subscription, because
         * Single.just receives already computed values.
         */
        fun get(): Observable<Result<Tokens>> = zipMap(
            Single.just(emailStore.get()),
            Single.just(passwordStore.get()),
            getTokensWithEmailAndPassword
        ).toObservable()

        private val getTokensWithEmailAndPassword: (String, String) -> Single<Result<Tokens>> =
            { email, password ->
                when {
                    // An empty password means there is nothing to log in with, so no request is
                    // made.
                    password.isNotEmpty() -> login(email, password, authClient)
                        .map { result ->
                            when (result) {
                                is LoginResult.Success -> Result.Success(
                                    result.data.toTokens(
                                        decodeJwt
                                    )
                                )
                                is LoginResult.TooManyRequests,
                                is LoginResult.InvalidCredentials -> {
                                    // Throttling and rejected credentials both become an error
                                    // with no cause, indistinguishable from a missing password.
                                    Result.Error()
                                }
                                is LoginResult.Error -> Result.Error(result.throwable)
                            }
                        }
                    else -> Single.just(Result.Error())
                }
            }

    }
}
