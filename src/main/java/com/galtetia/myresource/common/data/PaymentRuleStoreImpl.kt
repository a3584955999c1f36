/*
 * Reads, caches, updates and deletes the automatic payment rule of the current account, reporting
 * outcomes as Result values. Each public method first resolves the current account id from
 * AccountStore. Reads go either straight to the remote store or through the in-memory cache first,
 * and a successful remote read is written into that cache. Remote calls take an id token from
 * TokensStore and send its JWT as a bearer credential: reads and deletes go through MrApiClient,
 * updates through ApigeeApiClient. An update removes any existing rule first, and each successful
 * change clears both the cached rules and the payment methods store.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRuleRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.StartDate
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.PaymentRule as PaymentRuleData
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentRule
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import java.math.BigDecimal
import java.util.Locale
import retrofit2.Response
import org.threeten.bp.LocalDate

/**
 * Combines a cache and a remote store behind PaymentRuleStore. Both nested stores are passed in,
 * so the InMemoryStore instance given here is the one that get(false) reads and that clear()
 * empties.
 */
class PaymentRuleStoreImpl(
    private val accountStore: AccountStore,
    private val paymentMethodsStore: PaymentMethodsStore,
    private val inMemoryPaymentRuleStore: InMemoryStore,
    private val remotePaymentRuleStore: RemoteStore,
) : PaymentRuleStore {
    /**
     * Keeps the last successfully fetched rule for each account for the life of the instance;
     * entries never expire and are dropped only through clear().
     */
    class InMemoryStore {
        /**
         * Keyed by account, so caching a second rule for the same account replaces the first.
         */
        private val paymentRuleMap = mutableMapOf<AccountId, PaymentRule>()

        fun cache(accountId: AccountId, paymentRule: PaymentRule) {
            paymentRuleMap[accountId] = paymentRule
        }

        fun clear() {
            paymentRuleMap.clear()
        }

        // Emits the cached rule if there is one, otherwise completes without a value.
        fun get(accountId: AccountId): Observable<Result<PaymentRule>> =
            Observable.create { emitter ->
                paymentRuleMap[accountId]?.let {
                    // After onNext the emitter never completes, so callers must take only the
                    // first element. getCachedPaymentRule does this with firstElement, which also
                    // means a cache hit never subscribes to the remote store.
                    emitter.onNext(
                        Result.Success(
                            it
                        )
                    )
                } ?: emitter.onComplete()
            }
    }

    /**
     * Each call first asks TokensStore for an id token; a token error is returned as Result.Error
     * carrying the same throwable, and no request is made.
     */
    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient,
        private val apigeeApiClient: ApigeeApiClient,
    ) {
        // A response without a rule means automatic payments are disabled.
        private val responseToResult: (Response<Wrapper<PaymentRuleData>>) -> Result<PaymentRule> =
            {
                val paymentRuleData = it.body()?.data

                if (paymentRuleData != null) {
                    Result.Success(paymentRuleData.toDomainPaymentRule())
                } else {
                    // Disabled is also a Success, so it is cached like an enabled rule, and a
                    // later get(false) does not fetch it again.
                    Result.Success(PaymentRule.Disabled)
                }
            }

        fun get(accountId: AccountId): Observable<Result<PaymentRule>> {
            return tokensStore.get()
                .flatMap { result ->
                    when (result) {
                        is Result.Error -> {
                            Single.just(
                                Result.Error(
                                    result.throwable
                                )
                            )
                        }
                        is Result.Success -> {
                            getPaymentRuleFromApi(
                                accountId,
                                result.data.idToken.jwt
                            )
                        }
                    }
                }
                .toObservable()
        }

        private fun getPaymentRuleFromApi(
            accountId: AccountId,
            jwt: String,
        ): Single<Result<PaymentRule>> {
            // The refresh flag is always sent as the string "true". A non-successful HTTP response
            // is dropped by filter, which leaves an empty Maybe. toSingle then fails with
            // NoSuchElementException, and onErrorReturn turns that into Result.Error, the same as
            // transport errors.
            return mrApiClient.getPaymentRule(
                bearerJwt = bearer(jwt),
                accountId = accountId.value,
                refresh = "true"
            )
                .filter { it.isSuccessful() }
                .map(responseToResult)
                .toSingle()
                .onErrorReturn { error ->
                    Result.Error(
                        error
                    )
                }
        }

        /**
         * Deletes the account's rule remotely but leaves the cache alone; PaymentRuleStoreImpl
         * clears it afterwards through clearCache.
         */
        fun remove(accountId: AccountId): Single<Result<Unit>> =
            tokensStore.get()
                .flatMap { result ->
                    when (result) {
                        is Result.Error -> Single.just(
                            Result.Error(
                                result.throwable
                            )
                        )
                        is Result.Success -> removeFromApi(accountId, result.data.idToken.jwt)
                    }
                }

        /**
         * Only the success status matters and the response body is ignored. An unsuccessful status
         * becomes Result.Error through the same filter, toSingle and onErrorReturn chain that the
         * read uses.
         */
        private fun removeFromApi(accountId: AccountId, jwt: String): Single<Result<Unit>> =
            mrApiClient.deletePaymentRule(
                bearerJwt = bearer(jwt),
                accountId = accountId.value
            )
                .filter { it.isSuccessful() }
                .map<Result<Unit>> { Result.Success(Unit) }
                .toSingle()
                .onErrorReturn { error ->
                    Result.Error(
                        error
                    )
                }

        /**
         * Sends a replacement rule through ApigeeApiClient. Unlike the read and delete, it passes
         * the whole IdToken along instead of just the JWT.
         */
        fun update(
            accountId: AccountId,
            paymentMethodId: PaymentMethodId,
            maxPaymentAmount: BigDecimal,
            startDate: LocalDate,
            paymentOption: PaymentOption,
        ): Single<Result<Unit>> =
            tokensStore.get()
                .flatMap { result ->
                    when (result) {
                        is Result.Error -> Single.just(
                            Result.Error(
                                result.throwable
                            )
                        )
                        is Result.Success -> updateUsingApi(
                            accountId,
                            paymentMethodId,
                            maxPaymentAmount,
                            startDate,
                            paymentOption,
                            result.data.idToken
                        )
                    }
                }

        private fun updateUsingApi(
            accountId: AccountId,
            paymentMethodId: PaymentMethodId,
            maxPaymentAmount: BigDecimal,
            startDate: LocalDate,
            paymentOption: PaymentOption,
            idToken: IdToken,
        ): Single<Result<Unit>> {
            // The ceiling depends on the option. FULL sends "0", MINIMUM sends null, and any other
            // option sends the amount with two decimals, so 12.5 becomes "12.50". Locale.ROOT
            // keeps the decimal separator a dot. The zero branch uses BigDecimal equality, which
            // compares scale: BigDecimal.ZERO gives "0", while a zero of scale 2 takes the format
            // branch and gives "0.00".
            val maximumPaymentAmount = when (paymentOption) {
                PaymentOption.FULL -> "0"

                PaymentOption.MINIMUM -> null

                else -> when (maxPaymentAmount) {
                    BigDecimal.ZERO -> "0"
                    else -> String.format(Locale.ROOT, "%.2f", maxPaymentAmount)
                }
            }

            // Month and day are padded to two digits, so month 3 and day 7 become "03" and "07";
            // the year is sent as its plain decimal string.
            val startDateData = StartDate(
                month = String.format("%02d", startDate.monthValue),
                day = String.format("%02d", startDate.dayOfMonth),
                year = "${startDate.year}",
            )
            // The option is sent by its enum name and the payment method by its raw id value.
            return apigeeApiClient.updatePaymentRule(
                bearerJwt = bearer(idToken.jwt),
                accountId = accountId.value,
                paymentRuleRequestBody = PaymentRuleRequestBody(
                    ceilingPaymentAmount = maximumPaymentAmount,
                    startDate = startDateData,
                    paymentMethodId = paymentMethodId.value,
                    paymentOption = paymentOption.name,
                )
            )
                .filter { it.isSuccessful() }
                .map<Result<Unit>> { Result.Success(Unit) }
                .toSingle()
                .onErrorReturn { error ->
                    Result.Error(
                        error
                    )
                }

        }
    }

    /**
     * Resolves the current account first and passes an account error on with its throwable.
     * refresh chooses between a forced remote fetch and a cache-first read.
     */
    override fun get(refresh: Boolean): Single<Result<PaymentRule>> =
        accountStore.getCurrent()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just(
                        Result.Error(
                            result.throwable
                        )
                    )
                    is Result.Success -> {
                        getForAccount(result.data.id, refresh)
                    }
                }
            }

    private fun getForAccount(
        accountId: AccountId?,
        refresh: Boolean,
    ): Single<Result<PaymentRule>> =
        if (accountId != null) {
            if (refresh) {
                getRemotePaymentRule(accountId)
            } else {
                getCachedPaymentRule(accountId)
            }
        } else {
            // An account without an id yields Result.Error with no throwable, and no remote call
            // is made.
            Single.just(
                Result.Error()
            )
        }

    /**
     * Returns a callback bound to accountId that caches only Success results. Errors are never
     * stored, so the next read tries the remote store again.
     */
    private fun cachePaymentRule(accountId: AccountId): (Result<PaymentRule>) -> Unit =
        {
            if (it is Result.Success) {
                inMemoryPaymentRuleStore.cache(accountId, it.data)
            }
        }

    // Takes the cached rule if present, otherwise the remote one, which then gets cached.
    private fun getCachedPaymentRule(accountId: AccountId): Single<Result<PaymentRule>> =
        Observable.concat(
            inMemoryPaymentRuleStore.get(accountId),
            remotePaymentRuleStore.get(accountId)
                .doOnNext(cachePaymentRule(accountId))
        )
            .firstElement()
            .toSingle()
            .onErrorReturn { error ->
                Result.Error(
                    error
                )
            }

    /**
     * Always goes to the network, then caches a successful result, replacing any earlier rule for
     * the account. firstElement is enough here because the remote observable carries a single
     * network result.
     */
    private fun getRemotePaymentRule(accountId: AccountId): Single<Result<PaymentRule>> =
        remotePaymentRuleStore.get(accountId)
            .firstElement()
            .toSingle()
            .doOnSuccess(cachePaymentRule(accountId))
            .onErrorReturn { error ->
                Result.Error(
                    error
                )
            }

    // After a successful change the cached rules and payment methods are dropped; failures to clear are ignored.
    private val clearCache: (Result<Unit>) -> Single<Result<Unit>> = {
        when (it) {
            is Result.Error -> Single.just(Result.Error(it.throwable))
            is Result.Success -> clear()
                .andThen(paymentMethodsStore.clear())
                .andThen(Single.just(Any()))
                .map<Result<Unit>> { Result.Success(Unit) }
                .onErrorReturn { Result.Success(Unit)}
        }
    }

    /**
     * Empties only this store's rule cache; the payment methods store is cleared separately in
     * clearCache. fromAction delays the clearing until the Completable is subscribed.
     */
    override fun clear(): Completable =
        Completable.fromAction(inMemoryPaymentRuleStore::clear)

    /**
     * Resolves the account, sends the update and, on success, clears the caches. Stream errors at
     * any stage end as Result.Error rather than an error signal.
     */
    override fun update(
        paymentMethodId: PaymentMethodId,
        maxPaymentAmount: BigDecimal,
        startDate: LocalDate,
        paymentOption: PaymentOption,
    ): Single<Result<Unit>> =
        accountStore.getCurrent()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just(
                        Result.Error(
                            result.throwable
                        )
                    )
                    is Result.Success -> {
                        val accountId = result.data.id
                        if (accountId != null) {
                            updateForAccount(
                                accountId,
                                paymentMethodId,
                                maxPaymentAmount,
                                startDate,
                                paymentOption
                            )
                        } else {
                            // A missing account id fails with Result.Error carrying no throwable,
                            // before any rule is read or sent.
                            Single.just(Result.Error())
                        }
                    }
                }
            }
            .flatMap(clearCache)
            .onErrorReturn { error ->
                Result.Error(
                    error
                )
            }

    /**
     * Deletes the current account's rule remotely and, on success, clears the caches; when there
     * is no account id, nothing is sent.
     */
    override fun remove(): Single<Result<Unit>> =
        accountStore.getCurrent()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just(Result.Error(result.throwable))
                    is Result.Success -> {
                        val accountId = result.data.id
                        if (accountId != null) {
                            remotePaymentRuleStore.remove(accountId)
                        } else {
                            Single.just(Result.Error())
                        }
                    }
                }
            }
            .flatMap(clearCache)
            .onErrorReturn { error ->
                Result.Error(
                    error
                )
            }

    /**
     * Reads the current rule through get() to learn whether one exists. That read resolves the
     * account again, and a read error stops the update and is returned as is.
     */
    private fun updateForAccount(
        accountId: AccountId,
        paymentMethodId: PaymentMethodId,
        maxPaymentAmount: BigDecimal,
        startDate: LocalDate,
        paymentOption: PaymentOption,
    ): Single<Result<Unit>> =
        get()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just(
                        Result.Error(
                            result.throwable
                        )
                    )
                    is Result.Success -> {
                        // Enabled means an existing rule must be removed first; Disabled means the
                        // new rule is sent directly.
                        updateWithExistingRule(
                            hasPaymentRule = when (result.data) {
                                is PaymentRule.Disabled -> false
                                is PaymentRule.Enabled -> true
                            },
                            accountId,
                            paymentMethodId,
                            maxPaymentAmount,
                            startDate,
                            paymentOption,
                        )
                    }
                }
            }

    // An existing rule is removed before the new one is sent.
    private fun updateWithExistingRule(
        hasPaymentRule: Boolean,
        accountId: AccountId,
        paymentMethodId: PaymentMethodId,
        maxPaymentAmount: BigDecimal,
        startDate: LocalDate,
        paymentOption: PaymentOption,
    ) = remotePaymentRuleStore.update(
        accountId,
        paymentMethodId,
        maxPaymentAmount,
        startDate,
        paymentOption,
    )
        .let {
            if (hasPaymentRule) {
                // remove() is this class's own public method, so it resolves the account again,
                // deletes the rule remotely and clears the caches before the update runs. The
                // update Single is returned from flatMap, so its request is subscribed only after
                // removal succeeds; if removal fails, no update is sent and the removal error is
                // returned.
                remove().flatMap { result ->
                    when (result) {
                        is Result.Error -> Single.just(
                            Result.Error(
                                result.throwable
                            )
                        )
                        is Result.Success -> it
                    }
                }
            } else {
                // With no existing rule, the update Single is used unchanged.
                it
            }
        }
        .onErrorReturn { error ->
            Result.Error(
                error
            )
        }
}
