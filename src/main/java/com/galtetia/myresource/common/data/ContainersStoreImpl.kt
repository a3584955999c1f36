/*
 * Serves a site's containers, per-container pickup rates, an isUr flag and available schedule
 * dates as Single<Result<…>> values, backed by an in-memory cache and the remote API. The public
 * methods of ContainersStoreImpl first resolve the current account through AccountStore where one
 * is needed. On refresh they go straight to RemoteStore; otherwise they concat InMemoryStore ahead
 * of RemoteStore, so a cached entry answers and the remote call runs only when the cache is empty.
 * Successful remote results are written back into InMemoryStore through curried cache lambdas, and
 * errors at each stage become Result.Error values instead of stream errors. RemoteStore gets an id
 * token from TokensStore before each API call and maps the wrapped HTTP responses to domain
 * results.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.ContainerV2
import com.galtetia.myresource.common.data.api.mr.model.IsUr
import com.galtetia.myresource.common.data.api.mr.model.PickupRate
import com.galtetia.myresource.common.data.api.mr.model.request.GetPickupRateRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.AvailableScheduleDatesWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceCode
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.TokensStore
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Composes the two nested stores. InMemoryStore is read and written only through this class's
 * cache lambdas, and RemoteStore is asked only on refresh or when the matching cache lookup
 * completes empty.
 */
class ContainersStoreImpl(
    private val accountStore: AccountStore,
    private val inMemoryContainersStore: InMemoryStore,
    private val remoteContainersStore: RemoteStore,
) : ContainersStore {

    /**
     * Records, per container, which service code the dates in InMemoryStore's date map were
     * fetched with. getCachedScheduleDates compares against it before trusting the cache, and
     * cacheScheduleDates writes it, but only after a successful fetch.
     */
    private val scheduleDatesServiceCodes: MutableMap<ContainerId, ServiceCode> = mutableMapOf()

    /**
     * Completable.fromAction defers the work, so nothing is cleared until the returned Completable
     * is subscribed.
     */
    override fun clear(): Completable = Completable
        .fromAction {
            inMemoryContainersStore.clear()
        }

    /**
     * An account error is passed on with its throwable. The account id, which may be null, goes to
     * getContainersForAccount, where null yields a bare Result.Error().
     */
    override fun get(siteId: SiteId, refresh: Boolean) = accountStore
        .getCurrent()
        .flatMap {
            when (it) {
                is Result.Error -> Single.just(Result.Error(it.throwable))
                is Result.Success -> getContainersForAccount(it.data.id, siteId, refresh)
            }
        }

    /**
     * Unlike the other lookups this needs no account, because the container id and service code
     * alone select the dates. With refresh the cache is skipped for reading but is still updated
     * from a successful remote result.
     */
    override fun getScheduleDates(
        containerId: ContainerId,
        serviceCode: ServiceCode,
        refresh: Boolean
    ) = if (refresh) getRemoteScheduleDates(containerId, serviceCode)
    else getCachedScheduleDates(containerId, serviceCode)

    /**
     * An account error keeps its throwable, while a successful account with a null id becomes
     * Result.Error() without one; refresh is passed along with the other arguments.
     */
    override fun getRate(
        siteId: SiteId,
        containerId: ContainerId,
        onCall: Boolean,
        type: ServiceRequestStore.Type,
        returnContainer: Boolean,
        isCommercial: Boolean,
        refresh: Boolean
    ) = accountStore
        .getCurrent()
        .flatMap {
            when (it) {
                is Result.Error -> Single.just(Result.Error(it.throwable))
                is Result.Success -> {
                    val accountId = it.data.id

                    accountId?.let {
                        getRateForAccount(
                            accountId,
                            siteId,
                            containerId,
                            onCall,
                            type,
                            returnContainer,
                            isCommercial,
                            refresh,
                        )
                    } ?: Single.just(Result.Error())
                }
            }
        }

    /**
     * Resolves the account the same way as getRate, then hands the non-null id, the container, the
     * type and refresh to isUrForAccount.
     */
    override fun isUr(containerId: ContainerId, type: ServiceRequestStore.Type, refresh: Boolean) = accountStore
        .getCurrent()
        .flatMap {
            when (it) {
                is Result.Error -> Single.just(Result.Error(it.throwable))
                is Result.Success -> {
                    val accountId = it.data.id
                    accountId?.let { isUrForAccount(it, containerId, type, refresh) } ?: Single.just(Result.Error())
                }
            }
        }

    /**
     * accountId is nullable here because get passes the account's id straight through; null
     * short-circuits to Result.Error() before either store is touched.
     */
    private fun getContainersForAccount(
        accountId: AccountId?,
        siteId: SiteId,
        refresh: Boolean
    ) = accountId?.let {
        if (refresh) getRemoteContainers(it, siteId) else getCachedContainers(it, siteId)
    } ?: Single.just(Result.Error())

    /**
     * firstElement takes the single Result that the remote Observable emits, and doOnSuccess
     * caches it only if it is a Success. toSingle and onErrorReturn then deliver a stream error as
     * a Result.Error value.
     */
    private fun getRemoteContainers(accountId: AccountId, siteId: SiteId): Single<Result<List<Container>>> =
        remoteContainersStore
            .get(accountId, siteId)
            .firstElement()
            .doOnSuccess { cacheContainers(accountId, siteId)(it) }
            .toSingle()
            .onErrorReturn { Result.Error(it) }

    // Emits the cached value if present, otherwise the remote one (which is then cached).
    private fun getCachedContainers(accountId: AccountId, siteId: SiteId): Single<Result<List<Container>>> {
        // Building these does not query the cache: the map lookup inside InMemoryStore.get runs
        // only when concat subscribes.
        val cachedContainers = inMemoryContainersStore.get(accountId, siteId)
        val remoteContainers = remoteContainersStore.get(accountId, siteId)
        // The lambda is keyed by this account and site, so a remote list is stored under the same
        // key the cache lookup used.
        val cacheContainers = cacheContainers(accountId, siteId)

        // concat subscribes to the remote source only after the cache source completes, which it
        // does only when nothing is cached. Example: the first call for a site finds no entry, so
        // the remote list is emitted, stored and taken by firstElement. A second call with refresh
        // false then gets the stored list from the cache, and firstElement disposes before the
        // remote source is subscribed.
        return Observable
            .concat(
                cachedContainers,
                remoteContainers.doOnNext { cacheContainers(it) },
            )
            .firstElement()
            .toSingle()
            .onErrorReturn {
                Result.Error(it)
            }
    }

    // The rate is always fetched remotely, regardless of refresh.
    private fun getRateForAccount(
        accountId: AccountId,
        siteId: SiteId,
        containerId: ContainerId,
        onCall: Boolean,
        type: ServiceRequestStore.Type,
        returnContainer: Boolean,
        isCommercial: Boolean,
        refresh: Boolean
    ) = getRemoteRate(
        accountId,
        siteId,
        containerId,
        onCall,
        type,
        returnContainer,
        isCommercial,
    )

    /**
     * The API receives onCall, returnContainer and isCommercial, while the cache key written by
     * cacheRate is containerId, type and returnContainer; type reaches the key but not the API.
     */
    private fun getRemoteRate(
        accountId: AccountId,
        siteId: SiteId,
        containerId: ContainerId,
        onCall: Boolean,
        type: ServiceRequestStore.Type,
        returnContainer: Boolean,
        isCommercial: Boolean,
    ): Single<Result<BigDecimal>> = remoteContainersStore
        .getRate(
            accountId,
            siteId,
            containerId,
            onCall,
            returnContainer,
            isCommercial,
        )
        .firstElement()
        .doOnSuccess { cacheRate(containerId, type, returnContainer)(it) }
        .toSingle()
        .onErrorReturn { Result.Error(it) }

    /**
     * Uses the same cache-then-remote concat as getCachedContainers, reading and writing under the
     * key of container, type and returnContainer.
     */
    private fun getCachedRate(
        accountId: AccountId,
        siteId: SiteId,
        containerId: ContainerId,
        onCall: Boolean,
        type: ServiceRequestStore.Type,
        returnContainer: Boolean,
        isCommercial: Boolean,
    ): Single<Result<BigDecimal>> {
        val cachedRate = inMemoryContainersStore.getRate(containerId, type, returnContainer)
        val remoteRate = remoteContainersStore
            .getRate(
                accountId,
                siteId,
                containerId,
                onCall,
                returnContainer,
                isCommercial,
            )
        val cacheRate = cacheRate(containerId, type, returnContainer)

        return Observable
            .concat(
                cachedRate,
                remoteRate.doOnNext { cacheRate(it) }
            )
            .firstElement()
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * With refresh true the remote store is asked and a successful answer overwrites the cached
     * flag. With false the cache keyed by account, container and type is read first.
     */
    private fun isUrForAccount(
        accountId: AccountId,
        containerId: ContainerId,
        type: ServiceRequestStore.Type,
        refresh: Boolean,
    ): Single<Result<Boolean>> = if (refresh)
        getRemoteIsUr(accountId, containerId, type)
    else getCachedIsUr(accountId, containerId, type)

    /**
     * Error results are not cached, so a failed remote call leaves any earlier cached flag in
     * place.
     */
    private fun getRemoteIsUr(
        accountId: AccountId,
        containerId: ContainerId,
        type: ServiceRequestStore.Type,
    ): Single<Result<Boolean>> = remoteContainersStore
        .isUr(accountId, containerId, type)
        .firstElement()
        .doOnSuccess { cacheIsUr(accountId, containerId, type)(it) }
        .toSingle()
        .onErrorReturn { Result.Error(it) }

    /**
     * Both the read and the write use the key of account, container and type, matching
     * InMemoryStore.isUr and cacheIsUr.
     */
    private fun getCachedIsUr(
        accountId: AccountId,
        containerId: ContainerId,
        type: ServiceRequestStore.Type,
    ): Single<Result<Boolean>> {
        val cachedIsUr = inMemoryContainersStore.isUr(accountId, containerId, type)
        val remoteIsUr = remoteContainersStore.isUr(accountId, containerId, type)
        val cacheIsUr = cacheIsUr(accountId, containerId, type)

        return Observable
            .concat(
                cachedIsUr,
                remoteIsUr.doOnNext { cacheIsUr(it) }
            )
            .firstElement()
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * Ignores scheduleDatesServiceCodes for reading. A success replaces the container's cached
     * dates and records serviceCode for later cached reads.
     */
    private fun getRemoteScheduleDates(
        containerId: ContainerId,
        serviceCode: ServiceCode
    ): Single<Result<List<LocalDate>>> = remoteContainersStore
        .getScheduleDates(containerId, serviceCode)
        .firstElement()
        .doOnSuccess { cacheScheduleDates(containerId, serviceCode)(it) }
        .toSingle()
        .onErrorReturn { Result.Error(it) }

    private fun getCachedScheduleDates(
        containerId: ContainerId,
        serviceCode: ServiceCode
    ): Single<Result<List<LocalDate>>> {
        // Cached dates are keyed by container only, so they are used only when they were fetched
        // for the same service code.
        val cachedRate = if (scheduleDatesServiceCodes[containerId] == serviceCode)
            inMemoryContainersStore.getScheduleDates(containerId) else Observable.empty()
        val remoteRate = remoteContainersStore.getScheduleDates(containerId, serviceCode)
        val cacheContainers = cacheScheduleDates(containerId, serviceCode)

        // Example: dates fetched for container C with code A store A in scheduleDatesServiceCodes.
        // A cached request for C with code B finds A ≠ B and uses Observable.empty, so the remote
        // call with B runs and replaces both the dates and the recorded code. A later cached
        // request with A then goes remote again.
        return Observable
            .concat(
                cachedRate,
                remoteRate.doOnNext { cacheContainers(it) }
            )
            .firstElement()
            .toSingle()
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * Returns a lambda so that the key is fixed when the chain is built and the value is supplied
     * later by doOnSuccess or doOnNext. Error results are dropped, so a failed fetch never
     * overwrites a cached list.
     */
    private fun cacheContainers(accountId: AccountId, siteId: SiteId): (Result<List<Container>>) -> Unit = {
        if (it is Result.Success) {
            inMemoryContainersStore.cacheContainers(accountId, siteId, it.data)
        }
    }

    private fun cacheIsUr(
        accountId: AccountId,
        containerId: ContainerId,
        type: ServiceRequestStore.Type
    ): (Result<Boolean>) -> Unit = {
        if (it is Result.Success) {
            inMemoryContainersStore.cacheIsUr(accountId, containerId, type, it.data)
        }
    }

    /**
     * returnContainer is part of the key, so for one container and type, the rates with and
     * without a return are stored separately.
     */
    private fun cacheRate(
        containerId: ContainerId,
        type: ServiceRequestStore.Type,
        returnContainer: Boolean
    ): (Result<BigDecimal>) -> Unit = {
        if (it is Result.Success) {
            inMemoryContainersStore.cacheRate(containerId, type, returnContainer, it.data)
        }
    }

    /**
     * `serviceCode` is not part of the key, so each fetch replaces the dates for that container
     * regardless of code; the code is kept beside them.
     */
    private fun cacheScheduleDates(
        containerId: ContainerId,
        serviceCode: ServiceCode
    ): (Result<List<LocalDate>>) -> Unit = {
        if (it is Result.Success) {
            inMemoryContainersStore.cacheServiceDates(containerId, it.data)
            // The code is recorded after the dates are stored, and both writes happen only on
            // Success, so a failed fetch changes neither.
            scheduleDatesServiceCodes[containerId] = serviceCode
        }
    }

    /**
     * Four independent maps, one for each kind of lookup. Each cache method overwrites any earlier
     * entry for its key. Each read returns an Observable that does its map lookup at subscription
     * time, so a value cached between creation and subscription is seen.
     */
    class InMemoryStore {
        private val containersMap: MutableMap<Pair<AccountId, SiteId>, List<Container>> = mutableMapOf()
        /**
         * This key includes the account, whereas rateMap and serviceDatesMap are keyed without
         * one.
         */
        private val isUrMap: MutableMap<Triple<AccountId, ContainerId, ServiceRequestStore.Type>, Boolean> = mutableMapOf()
        private val rateMap: MutableMap<Triple<ContainerId, ServiceRequestStore.Type, Boolean>, BigDecimal> = mutableMapOf()
        private val serviceDatesMap: MutableMap<ContainerId, List<LocalDate>> = mutableMapOf()

        fun cacheContainers(accountId: AccountId, siteId: SiteId, containers: List<Container>) {
            containersMap[Pair(accountId, siteId)] = containers
        }

        fun cacheIsUr(
            accountId: AccountId,
            containerId: ContainerId,
            type: ServiceRequestStore.Type,
            isUr: Boolean
        ) {
            isUrMap[Triple(accountId, containerId, type)] = isUr
        }

        fun cacheRate(
            containerId: ContainerId,
            type: ServiceRequestStore.Type,
            returnContainer: Boolean,
            rate: BigDecimal
        ) {
            rateMap[Triple(containerId, type, returnContainer)] = rate
        }

        fun cacheServiceDates(containerId: ContainerId, serviceDates: List<LocalDate>) {
            serviceDatesMap[containerId] = serviceDates
        }

        fun clear() = containersMap.clear()

        // Emits the cached value without completing, or completes empty when nothing is cached.
        fun get(accountId: AccountId, siteId: SiteId) =
            Observable
                .create<Result<List<Container>>> { emitter ->
                    containersMap[Pair(accountId, siteId)]?.let {
                        emitter.onNext(Result.Success(it))
                    } ?: emitter.onComplete()
                }

        /**
         * Follows the same emit-or-complete pattern as get, so an uncached flag lets the caller's
         * concat fall through to the remote source.
         */
        fun isUr(
            accountId: AccountId,
            containerId: ContainerId,
            type: ServiceRequestStore.Type,
        ) = Observable
                .create<Result<Boolean>> { emitter ->
                    this.isUrMap[Triple(accountId, containerId, type)]?.let {
                        emitter.onNext(Result.Success(it))
                    } ?: emitter.onComplete()
                }

        fun getRate(
            containerId: ContainerId,
            type: ServiceRequestStore.Type,
            returnContainer: Boolean
        ) = Observable
            .create<Result<BigDecimal>> { emitter ->
                rateMap[Triple(containerId, type, returnContainer)]?.let {
                    emitter.onNext(Result.Success(it))
                } ?: emitter.onComplete()
            }

        /**
         * Returns the dates for the container whatever service code they were fetched with;
         * matching the code is left to getCachedScheduleDates.
         */
        fun getScheduleDates(containerId: ContainerId) = Observable
            .create<Result<List<LocalDate>>> { emitter ->
                serviceDatesMap[containerId]?.let {
                    emitter.onNext(Result.Success(it))
                } ?: emitter.onComplete()
            }
    }

    /**
     * Each public method asks TokensStore for a token, then calls MrApiClient with the token's jwt
     * passed through bearer. The result is a Single turned into an Observable that emits one
     * Result and completes. A token error becomes Result.Error carrying the token's throwable, and
     * no API call is made.
     */
    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient,
    ) {
        /**
         * A response that is not successful is filtered out, which leaves an empty Maybe. toSingle
         * then fails with NoSuchElementException, and onErrorReturn turns that, like a transport
         * error, into Result.Error.
         */
        private fun getContainersFromApi(
            accountId: AccountId,
            siteId: SiteId,
            idToken: String,
        ) = mrApiClient
            .getContainersV2(bearer(idToken), accountId.value, siteId.value)
            .filter { it.isSuccessful() }
            .map { getContainersResponseToResult(it) }
            .toSingle()
            .onErrorReturn { Result.Error(it) }

        /**
         * Sends type.requestType in the request; the success filtering and error mapping match
         * getContainersFromApi.
         */
        private fun getIsUrFromApi(
            accountId: AccountId,
            containerId: ContainerId,
            type: ServiceRequestStore.Type,
            idToken: String
        ) = mrApiClient
            .getIsUr(bearer(idToken), accountId.value, containerId.value, type.requestType)
            .filter { it.isSuccessful() }
            .map { getIsUrResponseToResult(it) }
            .toSingle()
            .onErrorReturn { Result.Error(it) }

        /**
         * The request body carries the container id and the three flags, with returnContainer sent
         * as shouldReturn.
         */
        private fun getRateFromApi(
            accountId: AccountId,
            siteId: SiteId,
            containerId: ContainerId,
            onCall: Boolean,
            returnContainer: Boolean,
            isCommercial: Boolean,
            idToken: String,
        ) = GetPickupRateRequestBody(
            containerId.value,
            onCall = onCall,
            shouldReturn = returnContainer,
            isCommercial = isCommercial
        )
            .let { body ->
                mrApiClient
                    .getPickupRate(bearer(idToken), accountId.value, siteId.value, body)
                    .filter { it.isSuccessful() }
                    .map { getPickupRateResponseToResult(it) }
                    .toSingle()
                    .onErrorReturn { Result.Error(it) }
            }

        /**
         * No account or site is sent: only the container and the service code select the dates.
         */
        private fun getScheduleDatesFromApi(
            containerId: ContainerId,
            serviceCode: ServiceCode,
            idToken: String,
        ) = mrApiClient
            .getAvailableScheduleDates(bearer(idToken), containerId.value, serviceCode.name)
            .filter { it.isSuccessful() }
            .map { getScheduleDatesResponseToResult(it) }
            .toSingle()
            .onErrorReturn { Result.Error(it) }

        /**
         * The account and site go to getContainersFromApi unchanged; only the token comes from
         * TokensStore.
         */
        fun get(
            accountId: AccountId,
            siteId: SiteId,
        ) = tokensStore
            .get()
            .flatMap {
                when (it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> getContainersFromApi(
                        accountId,
                        siteId,
                        it.data.idToken.jwt,
                    )
                }
            }
            .toObservable()

        fun getScheduleDates(containerId: ContainerId, serviceCode: ServiceCode) = tokensStore
            .get()
            .flatMap {
                when (it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> getScheduleDatesFromApi(
                        containerId,
                        serviceCode,
                        it.data.idToken.jwt
                    )
                }
            }
            .toObservable()

        fun isUr(
            accountId: AccountId,
            containerId: ContainerId,
            type: ServiceRequestStore.Type,
        ) = tokensStore
            .get()
            .flatMap {
                when (it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> getIsUrFromApi(
                        accountId,
                        containerId,
                        type,
                        it.data.idToken.jwt
                    )
                }
            }
            .toObservable()

        fun getRate(
            accountId: AccountId,
            siteId: SiteId,
            containerId: ContainerId,
            onCall: Boolean,
            returnContainer: Boolean,
            isCommercial: Boolean,
        ) = tokensStore
            .get()
            .flatMap {
                when (it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> getRateFromApi(
                        accountId,
                        siteId,
                        containerId,
                        onCall,
                        returnContainer,
                        isCommercial,
                        it.data.idToken.jwt
                    )
                }
            }
            .toObservable()

        /**
         * Containers whose isOpen is false are dropped before conversion. An empty list from the
         * API, or one with no open containers, still yields a Success holding an empty list.
         */
        private fun buildDomainContainers(containers: List<ContainerV2>) =
            containers.filter {
                it.isOpen
            }
            .map { it.toDomainContainer() }

        /**
         * A null body or null data field yields Result.Error() without a throwable, unlike the
         * errors from the surrounding chain, which carry one.
         */
        private val getIsUrResponseToResult: (Response<*>).() -> Result<Boolean> = {
            (body() as Wrapper<IsUr?>?)
                ?.data
                ?.let {
                    Result.Success(it.isUR)
                } ?: Result.Error()
        }

        private val getScheduleDatesResponseToResult: (Response<*>).() -> Result<List<LocalDate>> = {
            (body() as Wrapper<AvailableScheduleDatesWrapper?>?)
                ?.data
                ?.let {
                    // LocalDate.parse uses the ISO local date format. A string it cannot parse
                    // throws inside map, and the calling chain's onErrorReturn turns that into
                    // Result.Error.
                    Result.Success(it.calendarDates.map { LocalDate.parse(it) })
                } ?: Result.Error()
        }

        private val getPickupRateResponseToResult: (Response<*>).() -> Result<BigDecimal> = {
            (body() as Wrapper<PickupRate?>?)
                ?.data
                ?.let {
                    // If the BigDecimal constructor throws on chargeRate, the exception likewise
                    // ends up as Result.Error through the calling chain's onErrorReturn.
                    Result.Success(BigDecimal(it.chargeRate))
                } ?: Result.Error()
        }

        private val getContainersResponseToResult: (Response<*>).() -> Result<List<Container>> = {
            (body() as Wrapper<List<ContainerV2>?>?)
                ?.data
                ?.let {
                    // The open-container filter runs here, on the unwrapped list, before the
                    // Success is built.
                    Result.Success(buildDomainContainers(it))
                } ?: Result.Error()
        }
    }
}
