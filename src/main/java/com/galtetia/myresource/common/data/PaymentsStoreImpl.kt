/*
 * Loads the current account's payments as a Result, either from a per-account in-memory map or
 * from the remote API, and writes each successful remote load back into that map. The public get
 * first resolves the current account through AccountStore. With refresh true it goes straight to
 * RemoteStore; with refresh false it reads InMemoryStore first and falls back to RemoteStore only
 * when the map holds nothing for that account. RemoteStore fetches tokens, calls the API with the
 * ID token as bearer, and maps the response body into Payments. Each chain ends in onErrorReturn,
 * so failures and empty streams reach callers as Result.Error, and clear empties the shared map.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.toDomainPayment
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.PaymentsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Payment
import com.galtetia.myresource.common.domain.Payments
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore

import retrofit2.Response
class PaymentsStoreImpl(
        private val accountStore: AccountStore,
        private val inMemoryPaymentsStore: InMemoryStore,
        private val remotePaymentsStore: RemoteStore
) : PaymentsStore {

    /**
     * Holds the latest successful Payments per account, and entries stay until they are
     * overwritten or clear runs.
     */
    class InMemoryStore {
        private val paymentsMap = mutableMapOf<AccountId, Payments>()

        fun cache(
                accountId: AccountId,
                payments: Payments
        ) {
            paymentsMap[accountId] = payments
        }

        fun get(
                accountId: AccountId
        ): Observable<Result<Payments>> = Observable.create { emitter ->
            val payments = paymentsMap[accountId]
            // When an entry is present it emits once without completing, but getCachedPayments
            // takes only the first element, so the stream is disposed and the remote fallback is
            // never subscribed.
            if (payments != null) {
                emitter.onNext(Result.Success(payments))
            } else {
                // Completing empty is what makes Observable.concat in getCachedPayments move on to
                // the remote store.
                emitter.onComplete()
            }
        }

        fun clear() {
            paymentsMap.clear()
        }
    }

    class RemoteStore(
            private val tokensStore: TokensStore,
            private val mrApiClient: MrApiClient
    ) {

        private fun responseToResult(): (Response<Wrapper<PaymentsWrapper>>) -> Result<Payments> =
                { response ->
                    when (val data = response.body()?.data) {
                        // A null body or a null data field yields an Error with no cause.
                        null -> Result.Error()
                        else -> {
                            // A null payments list becomes an empty list, so pending is false; one
                            // Pending among three payments sets pending to true.
                            val payments = (data.payments?.map { it.toDomainPayment() }) ?: listOf()
                            val isPaymentPending = payments.any { it is Payment.Pending }
                            Result.Success(
                                    Payments(
                                            payments = payments,
                                            pending = isPaymentPending
                                    )
                            )
                        }
                    }
                }

        /**
         * A non-Success tokens result or a non-2xx response empties the Maybe, so toSingle fails
         * with NoSuchElementException and onErrorReturn turns that into Result.Error.
         */
        private fun getPaymentsFromApi(
                accountId: AccountId
        ): Single<Result<Payments>> = tokensStore
                .get()
                .toMaybe()
                .ofType(Result.Success::class.java)
                .flatMap { tokens ->
                    mrApiClient.getPayments(
                            bearerJwt = bearer((tokens.data as Tokens).idToken.jwt),
                            accountId = accountId.value,
                            refresh = "true"
                    ).toMaybe()
                }
                .filter { it.isSuccessful() }
                .map(responseToResult())
                .toSingle()
                .onErrorReturn { error -> Result.Error(error) }

        /**
         * Only Success passes the filter, so an Error from the API path empties the stream and is
         * replaced by a new Result.Error wrapping NoSuchElementException; the second ofType only
         * re-types the value.
         */
        @Suppress("UNCHECKED_CAST")
        fun get(
                accountId: AccountId
        ): Observable<Result<Payments>> = getPaymentsFromApi(accountId)
            .toMaybe()
            // keep only successful results
            .ofType(Result.Success::class.java)
            .ofType(Result::class.java as Class<Result<Payments>>)
            .toSingle()
            // if a Throwable is thrown, recover from onError by returning a Result.Error
            .onErrorReturn { error ->
                Result.Error(error)
            }.toObservable()
    }

    /**
     * A null account ID yields Result.Error without touching either store.
     */
    private fun get(
            accountId: AccountId?,
            refresh: Boolean
    ): Maybe<Result<Payments>> {
        if (accountId != null) {
            val payments = when (refresh) {
                true -> getRemotePayments(accountId)
                false -> getCachedPayments(accountId)
            }
            if (payments != null) {
                return payments
            }
        }
        return Maybe.just(Result.Error())
    }

    // Emits the cached payments when present, otherwise the remote ones
    private fun getCachedPayments(
            accountId: AccountId
    ): Maybe<Result<Payments>> {
        val paymentsFromCache = inMemoryPaymentsStore
                .get(accountId)
        // Caching happens as a side effect of the fallback, so the next non-refresh call is served
        // from memory.
        val paymentsFromServer = remotePaymentsStore
                .get(accountId)
                .doOnNext { result -> cachePayments(accountId).invoke(result) }

        return Observable.concat(paymentsFromCache, paymentsFromServer)
                .firstElement()
                .onErrorReturn { error -> Result.Error(error) }
    }

    /**
     * Skips the cache read but still overwrites the cached entry when the fetch succeeds.
     */
    private fun getRemotePayments(
            accountId: AccountId
    ): Maybe<Result<Payments>> = remotePaymentsStore
            .get(accountId)
            .firstElement()
            .doOnSuccess { result -> cachePayments(accountId).invoke(result) }
            .onErrorReturn { error -> Result.Error(error) }

    /**
     * Only Success is stored, so an Error keeps whatever was cached before.
     */
    private fun cachePayments(
            accountId: AccountId
    ): (Result<Payments>) -> Unit = { result ->
        when (result) {
            is Result.Success -> inMemoryPaymentsStore.cache(
                    accountId,
                    result.data
            )
            is Result.Error -> {
                /* no-op */
            }
        }
    }

    /**
     * If the current-account result is not Success, the empty Maybe makes toSingle fail and the
     * caller receives Result.Error.
     */
    override fun get(
            refresh: Boolean
    ): Single<Result<Payments>> = accountStore
            .getCurrent()
            .toMaybe()
            .ofType(Result.Success::class.java)
            .flatMap { accountResult -> get((accountResult.data as Account).id, refresh) }
            .toSingle()
            .onErrorReturn { error -> Result.Error(error) }


    /**
     * The map is cleared only when the returned Completable is subscribed.
     */
    override fun clear(): Completable = Completable.fromAction { inMemoryPaymentsStore.clear() }

}
