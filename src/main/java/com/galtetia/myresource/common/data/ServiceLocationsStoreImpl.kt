/*
 * Keeps the current account's service locations in a per-account in-memory cache backed by a
 * remote API, and forwards contact removal and contact updates to that API. Reads start at get,
 * which resolves the current account and then either serves the cached list with a remote fallback
 * or forces a remote load. Every successful remote load made through this class is written into
 * InMemoryStore. RemoteStore fetches tokens from TokensStore before each API call and turns
 * non-2xx responses and stream errors into Result.Error values. After a successful remove or
 * update, the list is reloaded with refresh = true so the cache matches the server.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.ServiceLocation as MrServiceLocation
import com.galtetia.myresource.common.data.api.mr.model.request.ServiceLocationContactRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ServiceLocationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceLocation
import com.galtetia.myresource.common.domain.ServiceLocationId
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.common.domain.TokensStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class ServiceLocationsStoreImpl(
    private val accountStore: AccountStore,
    private val inMemoryServiceLocationsStore: InMemoryStore,
    private val remoteServiceLocationsStore: RemoteStore
) : ServiceLocationsStore {

    /**
     * Returns a callback bound to one account so it can be passed straight to doOnNext or
     * doOnSuccess. Only Result.Success data is stored, and it overwrites any earlier list for that
     * account; errors leave the cache untouched.
     */
    private fun cacheServiceLocations(accountId: AccountId): (Result<List<ServiceLocation>>) -> Unit = {
        if (it is Result.Success) {
            inMemoryServiceLocationsStore.cache(accountId = accountId, serviceLocations = it.data)
        }
    }

    private fun getServiceLocations(
        accountId: AccountId?,
        shouldRefresh: Boolean
    ): Single<Result<List<ServiceLocation>>> {
        // A current account without an id yields a Result.Error carrying no throwable, and no
        // cache or remote lookup happens.
        return if (accountId != null) {
            if (shouldRefresh) {
                getRemoteServiceLocations(accountId = accountId)
            } else {
                getCachedServiceLocations(accountId = accountId)
            }
        } else {
            Single.just(
                Result.Error()
            )
        }
    }

    // Uses the in-memory copy when present, otherwise loads remotely and caches the result.
    private fun getCachedServiceLocations(accountId: AccountId): Single<Result<List<ServiceLocation>>> {
        // concat subscribes to the remote source only after the in-memory source completes. A
        // cache miss completes empty and so triggers the network call, while a hit emits first and
        // firstElement disposes the chain before the remote source is touched. If nothing is
        // emitted at all, toSingle fails with NoSuchElementException, which onErrorReturn wraps
        // like any other error.
        return with(remoteServiceLocationsStore) {
            Observable.concat(
                inMemoryServiceLocationsStore.get(accountId = accountId),
                get(accountId = accountId)
                    .doOnNext(cacheServiceLocations(accountId = accountId))
            )
                .firstElement()
                .toSingle()
                .onErrorReturn { Result.Error(throwable = it) }
        }
    }

    /**
     * Skips the cache read but still writes a successful result back, replacing the stored list. A
     * Result.Error from the remote store is returned as is and leaves the old cached list in
     * place.
     */
    private fun getRemoteServiceLocations(accountId: AccountId): Single<Result<List<ServiceLocation>>> {
        return remoteServiceLocationsStore.get(accountId = accountId)
            .firstElement()
            .doOnSuccess(cacheServiceLocations(accountId = accountId))
            .toSingle()
            .onErrorReturn { Result.Error(throwable = it) }
    }

    /**
     * fromAction defers the clear until the Completable is subscribed, so calling clear() without
     * subscribing leaves the cache intact.
     */
    override fun clear(): Completable {
        return Completable.fromAction {
            inMemoryServiceLocationsStore.clear()
        }
    }

    /**
     * The account lookup comes first because the cache is keyed by account id, and an Error from
     * it is rewrapped with the same throwable. For example, get(refresh = false) for an account
     * whose list is already cached returns that list without any API call.
     */
    override fun get(refresh: Boolean): Single<Result<List<ServiceLocation>>> {
        return accountStore.getCurrent().flatMap {
            when (it) {
                is Result.Error -> Single.just(Result.Error(throwable = it.throwable))
                is Result.Success -> getServiceLocations(
                    accountId = it.data.id,
                    shouldRefresh = refresh
                )
            }
        }
    }

    /**
     * filter turns any non-Success removal result into an empty Maybe, and toSingle then fails
     * with NoSuchElementException. The caller therefore gets a Result.Error holding that exception
     * rather than the remote error's throwable. On success, the returned value is the freshly
     * reloaded list, and the reload also refreshes the cache.
     */
    override fun remove(locationId: ServiceLocationId): Single<Result<List<ServiceLocation>>> {
        return remoteServiceLocationsStore
            .remove(locationId.value)
            .filter { it is Result.Success }
            .toSingle()
            .flatMap { get(refresh = true) }
            .onErrorReturn { Result.Error(throwable = it) }
    }

    /**
     * Follows the same filter-and-reload path as remove, but the reloaded list is discarded and
     * mapped to Success(Unit). A reload that yields Result.Error still reports the update as
     * successful.
     */
    override fun update(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        locationId: ServiceLocationId
    ): Single<Result<Unit>> {
        return remoteServiceLocationsStore
            .update(firstName, lastName, email, phoneNumber, locationId.value)
            .filter { it is Result.Success }
            .toSingle()
            .flatMap { get(refresh = true).map<Result<Unit>> { Result.Success(Unit) } }
            .onErrorReturn { Result.Error(throwable = it) }
    }

    /**
     * Holds the last successfully loaded list per account in a plain mutable map. Entries stay
     * until cache overwrites them or clear drops them all.
     */
    class InMemoryStore {

        private val serviceLocationsMap = mutableMapOf<AccountId, List<ServiceLocation>>()

        fun cache(accountId: AccountId, serviceLocations: List<ServiceLocation>) {
            serviceLocationsMap[accountId] = serviceLocations
        }

        fun clear() {
            serviceLocationsMap.clear()
        }

        // Emits the cached list if there is one, otherwise completes without emitting.
        fun get(accountId: AccountId): Observable<Result<List<ServiceLocation>>> {
            // Observable.create reads the map at subscription time rather than when get is called,
            // so a list cached between building and subscribing is still seen. On a hit the
            // emitter never calls onComplete, and the consumer here only takes the first element.
            return Observable.create { emitter ->
                val serviceLocations =
                    serviceLocationsMap[accountId]
                if (serviceLocations != null) {
                    emitter.onNext(Result.Success(data = serviceLocations))
                } else emitter.onComplete()
            }
        }
    }

    /**
     * Each public method first asks TokensStore for tokens and passes the id token's jwt to bearer
     * for the API call. get uses the account id it is given, while remove and update look up the
     * current account themselves.
     */
    class RemoteStore(
        private val tokensStore: TokensStore,
        private val accountStore: AccountStore,
        private val mrApiClient: MrApiClient
    ) {

        private fun buildDomainServiceLocations(serviceLocations: List<MrServiceLocation>): List<ServiceLocation> {
            return serviceLocations.map { it.toDomainServiceLocation() }
        }

        /**
         * A response with no body, or a body whose data is null, gives Result.Error without a
         * throwable. Otherwise each API location is mapped to the domain type, keeping the same
         * order.
         */
        private val responseToResult: (Response<Wrapper<ServiceLocationsWrapper>>) -> Result<List<ServiceLocation>> = { response ->
            when (val data = response.body()?.data) {
                null -> Result.Error()
                else -> Result.Success(data = buildDomainServiceLocations(serviceLocations = data.locations))
            }
        }

        private fun getServiceLocationsFromApi(
            accountId: AccountId,
            idToken: String
        ): Single<Result<List<ServiceLocation>>> {
            val bearer = bearer(idToken)
            // filter keeps only Retrofit responses with a 2xx status. A 404, say, empties the
            // stream, toSingle then errors, and onErrorReturn turns that into Result.Error, as it
            // does for network failures.
            return mrApiClient.getServiceLocations(
                bearerJwt = bearer,
                accountId = accountId.value
            )
                .filter { it.isSuccessful }
                .map(responseToResult)
                .toSingle()
                .onErrorReturn { Result.Error(throwable = it) }
        }

        private fun removeContact(
            accountId: AccountId,
            serviceLocationId: String,
            idToken: String
        ): Single<Result<Unit>> {
            val bearer = bearer(idToken)
            return mrApiClient.removeServiceLocationContact(
                bearerJwt = bearer,
                accountId = accountId.value,
                locationId = serviceLocationId
            )
                .filter { it.isSuccessful }
                .map<Result<Unit>> { Result.Success(Unit) }
                .toSingle()
                .onErrorReturn { Result.Error(throwable = it) }
        }

        /**
         * If the account has no id, the !! throws inside the flatMap mapper. RxJava delivers that
         * as an error signal on the returned Single instead of as a Result value.
         */
        private fun removeContact(
            serviceLocationId: String,
            idToken: String
        ): Single<Result<Unit>> {
            return accountStore.getCurrent().flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just(Result.Error(throwable = result.throwable))
                    is Result.Success -> removeContact(
                        accountId = result.data.id!!,
                        serviceLocationId = serviceLocationId,
                        idToken = idToken
                    )
                }
            }
        }

        /**
         * Resolves the current account and hands it to the seven-argument overload. An Error from
         * the account lookup is passed through with its throwable.
         */
        private fun updateContact(
            firstName: String,
            lastName: String,
            email: String,
            phoneNumber: String,
            locationId: String,
            idToken: IdToken
        ): Single<Result<Unit>> {
            return accountStore.getCurrent().flatMap { result ->
                when (result) {
                    is Result.Error -> Single.just(Result.Error(throwable = result.throwable))
                    is Result.Success -> updateContact(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        phoneNumber = phoneNumber,
                        locationId = locationId,
                        idToken = idToken,
                        account = result.data
                    )
                }
            }
        }

        private fun updateContact(
            firstName: String,
            lastName: String,
            email: String,
            phoneNumber: String,
            locationId: String,
            idToken: IdToken,
            account: Account
        ): Single<Result<Unit>> {
            // The phone number is nested in a Phone object inside the request body, while the
            // names and email sit at its top level.
            val request = ServiceLocationContactRequestBody(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phone = ServiceLocationContactRequestBody.Phone(number = phoneNumber)
            )
            // This overload takes the whole IdToken and reads its jwt here, unlike removeContact,
            // which receives the jwt string. account.id!! throws when the id is null, and that
            // surfaces as an error signal on the Single.
            val bearer = bearer(idToken.jwt)
            return mrApiClient
                .updateServiceLocationContact(
                    bearerJwt = bearer,
                    accountId = account.id!!.value,
                    locationId = locationId,
                    body = request
                )
                .filter { it.isSuccessful }
                .map<Result<Unit>> { Result.Success(Unit) }
                .toSingle()
                .onErrorReturn { Result.Error(throwable = it) }
        }

        /**
         * toObservable turns the single token-then-API result into a one-item Observable so it can
         * be concatenated after the in-memory source. A token Error becomes Result.Error with the
         * token's throwable, and no API call is made.
         */
        fun get(accountId: AccountId): Observable<Result<List<ServiceLocation>>> {
            return tokensStore.get()
                .flatMap {
                    when (it) {
                        is Result.Error -> Single.just(Result.Error(throwable = it.throwable))
                        is Result.Success -> getServiceLocationsFromApi(
                            accountId = accountId,
                            idToken = it.data.idToken.jwt
                        )
                    }
                }
                .toObservable()
        }

        /**
         * The token store is read before the account store, so a token failure ends the call
         * without an account lookup.
         */
        fun remove(locationId: String): Single<Result<Unit>> {
            return tokensStore.get()
                .flatMap {
                    when (it) {
                        is Result.Error -> Single.just(Result.Error(throwable = it.throwable))
                        is Result.Success -> removeContact(
                            serviceLocationId = locationId,
                            idToken = it.data.idToken.jwt
                        )
                    }
                }
        }

        /**
         * Passes the full IdToken on, and the update overload reads its jwt when building the
         * bearer value; a token Error short-circuits before any account lookup or API call.
         */
        fun update(
            firstName: String,
            lastName: String,
            email: String,
            phoneNumber: String,
            locationId: String
        ): Single<Result<Unit>> {
            return tokensStore.get()
                .flatMap {
                    when (it) {
                        is Result.Error -> Single.just(Result.Error(throwable = it.throwable))
                        is Result.Success -> updateContact(
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            phoneNumber = phoneNumber,
                            locationId = locationId,
                            idToken = it.data.idToken
                        )
                    }
                }
        }
    }
}
