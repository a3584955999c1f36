/*
 * Serves the current account's credit limit as a Single of Result. It reads the active account
 * from AccountStore, then takes the value from an in-memory map or from the remote API.
 * InMemoryStore holds successful results per account id. RemoteStore fetches with the id token
 * from TokensStore, and every remote success is written back to the map, so later non-refresh
 * calls skip the network until clear empties it.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.GetCreditLimitRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.data.api.mr.model.toDomainCreditLimit
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.CreditLimit
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import retrofit2.Response
class CreditLimitStoreImpl(
    private val accountStore: AccountStore,
    private val inMemoryCreditLimitStore: InMemoryStore,
    private val remoteCreditLimitStore: RemoteStore
) : CreditLimitStore {

    /**
     * Only successes are stored, so an error leaves the map untouched and the next cached read
     * goes to the network again.
     */
    private fun cacheCreditLimit(accountId: AccountId): (Result<CreditLimit>) -> Unit = {
        if (it is Result.Success) {
            inMemoryCreditLimitStore.cache(accountId, it.data)
        }
    }

    private fun getCachedCreditLimit(accountId: AccountId): Single<Result<CreditLimit>> {
        // concat subscribes to the remote source only after the in-memory one completes empty, and
        // firstElement stops at the first item, so a cache hit never triggers a request. If
        // nothing is emitted, toSingle fails with NoSuchElementException, which onErrorReturn
        // turns into Result.Error like any other error.
        return Observable.concat(
            inMemoryCreditLimitStore.get(accountId),
            remoteCreditLimitStore
                .get(accountId)
                .doOnNext(cacheCreditLimit(accountId))
        ).firstElement()
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * This refresh path skips the map but still overwrites it with a successful result, so a later
     * cached read sees the fresh value.
     */
    private fun getRemoteCreditLimit(accountId: AccountId): Single<Result<CreditLimit>> {
        return remoteCreditLimitStore
            .get(accountId)
            .firstElement()
            .doOnSuccess(cacheCreditLimit(accountId))
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    private fun get(accountId: AccountId?, refresh: Boolean): Single<Result<CreditLimit>> {
        if (accountId != null) {
            return if (refresh) {
                getRemoteCreditLimit(accountId)
            } else {
                getCachedCreditLimit(accountId)
            }
        }
        // With no account id the result is an error with no cause, and no store is queried.
        return Single.just(Result.Error())
    }

    override fun get(refresh: Boolean): Single<Result<CreditLimit>> {
        return accountStore
            .getCurrent()
            .flatMap {
                // An account lookup error is passed on with its throwable; otherwise the account's
                // id picks the cached or remote path.
                when (it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> get(it.data.id, refresh)
                }
            }
    }

    override fun clear(): Completable {
        // Only the in-memory map is emptied, and only when the Completable is subscribed.
        return Completable.fromAction { inMemoryCreditLimitStore.clear() }
    }

    class InMemoryStore {
        /**
         * There is one entry per account id, and cache replaces any earlier value for the same id.
         */
        private val creditLimitMap = mutableMapOf<AccountId, CreditLimit>()

        fun cache(accountId: AccountId, creditLimit: CreditLimit) {
            creditLimitMap[accountId] = creditLimit
        }

        fun clear() {
            creditLimitMap.clear()
        }

        // Emits the cached credit limit if present, otherwise completes without a value.
        fun get(accountId: AccountId): Observable<Result<CreditLimit>> {
            return Observable.create { emitter ->
                creditLimitMap[accountId]?.let { emitter.onNext(Result.Success(it)) }
                    ?: emitter.onComplete()
            }
        }
    }

    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient
    ) {
        /**
         * A missing body, or a body whose data is null, becomes Result.Error with no cause.
         */
        private val responseToResult: (Response<Wrapper<com.galtetia.myresource.common.data.api.mr.model.CreditLimit>>) -> Result<CreditLimit> = {
            it.body()?.data
                ?.let { creditLimit -> Result.Success(buildDomainCreditLimit(creditLimit)) }
                ?: Result.Error()
        }

        private fun buildDomainCreditLimit(
            creditLimit: com.galtetia.myresource.common.data.api.mr.model.CreditLimit
        ): CreditLimit {
            return creditLimit.toDomainCreditLimit()
        }

        private fun getCreditLimitFromApi(
            accountId: AccountId,
            idToken: String
        ): Single<Result<CreditLimit>> {
            return mrApiClient
                .getCreditLimit(
                    bearerJwt = bearer(idToken),
                    accountId = accountId.value,
                    body = GetCreditLimitRequestBody()
                )
                .filter { it.isSuccessful() }
                .map(responseToResult)
                .toSingle()
                .onErrorReturn { Result.Error(it) }
        }

        fun get(accountId: AccountId): Observable<Result<CreditLimit>> {
            return tokensStore
                .get()
                .flatMap {
                    // A token lookup error is passed on with its throwable and the API is not
                    // called; otherwise the id token's jwt goes through bearer as the call's
                    // bearerJwt.
                    when (it) {
                        is Result.Error -> Single.just(Result.Error(it.throwable))
                        is Result.Success -> getCreditLimitFromApi(
                            accountId = accountId,
                            idToken = it.data.idToken.jwt
                        )
                    }
                }
                .toObservable()
        }
    }
}
