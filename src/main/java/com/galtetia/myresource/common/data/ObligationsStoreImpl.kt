/*
 * Loads an account's obligations either from a local database cache or from the remote API, and
 * writes successful remote results back into the cache. ObligationsStoreImpl resolves the account
 * id, then either goes straight to the remote store on refresh or reads the cache first and falls
 * back to the remote store only when the cache emits nothing. LocalStore checks expiry through
 * CacheManager before reading entities from the DAO, and RemoteStore fetches a token before
 * calling the API. Both build Obligations with a flag that is true when any open amount is
 * positive, and the file-level mappers convert between entities and domain objects using
 * yyyy-MM-dd strings.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ObligationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.data.api.mr.model.toDomainObligation
import com.galtetia.myresource.common.data.db.ObligationEntityDao
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.CacheManager
import com.galtetia.myresource.common.domain.Obligations
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response
import timber.log.Timber
import java.math.BigDecimal
import com.galtetia.myresource.common.data.db.ObligationEntity
import com.galtetia.myresource.common.domain.Obligation
import com.galtetia.myresource.common.domain.ObligationId
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ObligationsStoreImpl(
    private val accountStore: AccountStore,
    private val localObligationsStore: LocalStore,
    private val remoteObligationsStore: RemoteStore,
) : ObligationsStore {
    /**
     * When the current account cannot be resolved, its throwable is passed on as a Result.Error
     * and neither store is touched.
     */
    override fun get(refresh: Boolean): Single<Result<Obligations>> =
        accountStore.getCurrent().flatMap {
            when (it) {
                is Result.Success -> get(it.data.id, refresh)
                is Result.Error -> Single.just(Result.Error(it.throwable))
            }
        }

    /**
     * A null account id gives Result.Error() with no cause. A refresh skips reading the cache, but
     * a successful remote result is still written into it.
     */
    override fun get(accountId: AccountId?, refresh: Boolean): Single<Result<Obligations>> =
        accountId?.let {
            if (refresh) {
                getRemoteObligations(it)
            } else {
                getCachedObligations(it)
            }
        } ?: Single.just(Result.Error())

    override fun clear(): Completable =
        localObligationsStore.clear()

    // Local cache first; the remote result is only used (and cached) when the cache emits nothing.
    private fun getCachedObligations(accountId: AccountId): Single<Result<Obligations>> {
        // A local read failure arrives here as an emitted Result.Error value, not as an empty
        // stream, so it is returned as is and the remote store is not consulted.
        val cachedObligations = localObligationsStore.get(accountId)
        val remoteObligations = remoteObligationsStore.get(accountId).flatMap {
            // The result is emitted only after the cache write completes, and a failed write
            // errors this stream, which becomes Result.Error below even though remote data was
            // fetched.
            cacheObligations(it, accountId).andThen(Observable.just(it))
        }
        // concat subscribes to the remote source only after the cached one completes empty, and
        // firstElement stops at the first item, so a cache hit makes no network call. If neither
        // source emits, toSingle fails and onErrorReturn turns that into Result.Error.
        return Observable.concat(cachedObligations, remoteObligations)
            .firstElement()
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    private fun getRemoteObligations(accountId: AccountId): Single<Result<Obligations>> =
        remoteObligationsStore.get(accountId)
            .firstElement()
            .toSingle()
            .flatMap {
                // toSingleDefault re-emits the fetched result once caching completes, and Error
                // results skip caching.
                cacheObligations(it, accountId).toSingleDefault(it)
            }
            .onErrorReturn { Result.Error(it) }

    /**
     * Only Success results are written. A write error is logged by doOnError and still passed on
     * to the caller's stream.
     */
    private fun cacheObligations(
        result: Result<Obligations>,
        accountId: AccountId,
    ): Completable =
        when (result) {
            is Result.Success -> localObligationsStore.cache(accountId, result.data)
                .doOnError { Timber.e(it) }
            is Result.Error -> Completable.complete()
        }

    class LocalStore(
        private val cacheManager: CacheManager,
        private val obligationEntityDao: ObligationEntityDao,
    ) {
        // Emits nothing when the cache has expired or holds no obligations for the account.
        fun get(accountId: AccountId): Observable<Result<Obligations>> {
            return cacheManager.run {
                // expired() and the DAO query are suspending calls bridged through rxSingle. An
                // expired cache yields an empty stream, which makes getCachedObligations fall back
                // to the remote store.
                rxSingle { expired() }.toObservable().flatMap { expired ->
                    if (expired) {
                        Observable.empty()
                    } else {
                        rxSingle { obligationEntityDao.findById(accountId.value) }
                            .toObservable()
                            .flatMap { obligationsList ->
                                if (obligationsList.isEmpty()) {
                                    Observable.empty()
                                } else {
                                    val obligations = obligationsList.map { obligationEntity ->
                                        obligationEntity.toObligation()
                                    }
                                    Observable.just<Result<Obligations>>(
                                        Result.Success(
                                            obligations.run {
                                                // The flag is true when at least one openAmount is
                                                // above zero, for example 0.00 and 12.50 give true.
                                                // Since the comparison goes through compareTo, 0.00
                                                // counts as zero and amounts that are all zero give
                                                // false.
                                                Obligations(
                                                    this,
                                                    any {
                                                        it.openAmount > BigDecimal.ZERO
                                                    }
                                                )
                                            }
                                        )
                                    )
                                }
                            }
                    }
                }.onErrorReturn {
                    // Errors from the expiry check or the DAO query are logged and emitted as an
                    // Error value, so this observable does not terminate with an error.
                    Timber.e(it)
                    Result.Error(it)
                }
            }
        }

        fun cache(accountId: AccountId, obligations: Obligations): Completable =
            rxCompletable {
                // Every obligation is converted with the account id attached and passed to the DAO
                // in one call as a spread vararg array.
                obligationEntityDao.update(
                    *obligations.obligations
                        .map { obligation -> obligation.toObligationEntity(accountId.value) }
                        .toTypedArray()
                )
            }

        fun clear(): Completable =
            rxCompletable {
                obligationEntityDao.clear()
            }
    }

    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient,
    ) {
        /**
         * A missing body or missing data gives Result.Error(). Data with a null obligations list
         * gives Success with an empty list and a false flag.
         */
        private val responseToResult: (Response<Wrapper<ObligationsWrapper>>) -> Result<Obligations> =
            { response ->
                response.body()?.data?.let { data ->
                    Result.Success(
                        data.obligations?.map { it.toDomainObligation() }?.run {
                            Obligations(
                                this,
                                any {
                                    it.openAmount > BigDecimal.ZERO
                                }
                            )
                        } ?: Obligations(emptyList(), false)
                    )
                } ?: Result.Error()
            }

        /**
         * A token failure is passed on as Result.Error, and otherwise the id token's jwt is used
         * as the bearer credential for the API call.
         */
        fun get(accountId: AccountId): Observable<Result<Obligations>> =
            tokensStore.get().flatMap {
                when (it) {
                    is Result.Success -> {
                        getObligationsFromApi(
                            accountId,
                            it.data.idToken.jwt
                        )
                    }
                    is Result.Error -> {
                        Single.just(Result.Error(it.throwable))
                    }
                }
            }.toObservable()

        /**
         * filter leaves nothing for an unsuccessful response, so toSingle fails and onErrorReturn
         * turns that case, like any transport error, into Result.Error.
         */
        private fun getObligationsFromApi(
            accountId: AccountId,
            idToken: String,
        ): Single<Result<Obligations>> =
            mrApiClient.getObligations(bearer(idToken), accountId.value)
                .filter { it.isSuccessful }
                .map(responseToResult)
                .toSingle()
                .onErrorReturn { Result.Error(it) }
    }
}

/**
 * Both mapping directions use this formatter, so dates are stored and parsed back in the same ISO
 * yyyy-MM-dd form.
 */
private val dueDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

// mapping

internal fun ObligationEntity.toObligation() =
    Obligation(
        id = id.let(::ObligationId),
        creationDate = LocalDate.parse(creationDate, dueDateFormatter),
        invoiceDueDate = LocalDate.parse(invoiceDueDate, dueDateFormatter),
        openAmount = openAmount.toBigDecimal(),
        isDue = isDue
    )

/**
 * openAmount is stored as a string with two decimals, rounded half up, for example 12.345 becomes
 * "12.35" and 7 becomes "7.00".
 */
internal fun Obligation.toObligationEntity(accountId: String) =
    ObligationEntity(
        id = id.value,
        accountId = accountId,
        creationDate = creationDate.format(dueDateFormatter),
        invoiceDueDate = invoiceDueDate.format(dueDateFormatter),
        openAmount = openAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
        isDue = isDue
    )
