/*
 * Provides the current account's open sites, either from a per-account in-memory map or from the
 * remote API. The public get resolves the current account, then either tries the map and falls
 * back to a remote fetch, or fetches remotely at once. Successful remote results are stored in the
 * map for that account, and failures in the site lookups are folded into Result.Error values.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.TokensStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber as Logger
import retrofit2.Response
import com.galtetia.myresource.common.data.api.mr.model.Site as MrApiSite

class SitesStoreImpl(
    private val accountStore: AccountStore,
    private val inMemorySitesStore: InMemoryStore,
    private val remoteSitesStore: RemoteStore
) : SitesStore {
    class InMemoryStore() {
        private val sitesMap = mutableMapOf<AccountId, List<Site>>()

        /**
         * The map is read when the returned Observable is subscribed, not when get is called; a
         * missing entry completes with no item, which lets the concat in getCachedSites move on to
         * the remote store.
         */
        public fun get(accountId: AccountId): Observable<Result<List<Site>>> {
            return Observable.create { emitter ->
                val sites = sitesMap[accountId]

                if (sites != null) {
                    emitter.onNext(Result.Success(sites))
                } else {
                    emitter.onComplete()
                }
            }
        }

        fun cache(accountId: AccountId, sites: List<Site>) {
            sitesMap[accountId] = sites
        }

        fun clear() {
            sitesMap.clear()
        }
    }

    class RemoteStore(
        private val tokensStore: TokensStore,
        private val mrApiClient: MrApiClient,
    ) {

        /**
         * A response with no body or no data maps to Result.Error with no cause; otherwise the
         * data is logged and reduced to open sites.
         */
        private val responseToResult: (Response<Wrapper<List<MrApiSite>>>) -> Result<List<Site>> =
            { result ->
                val domainSites = result.body()?.data?.let {
                    Logger.d("responseToResult: $it")
                    Result.Success(buildDomainSites(it))
                } ?: Result.Error()

                domainSites
            }

        /**
         * A token Error is passed on with its throwable, and no API call is made.
         */
        fun get(accountId: AccountId): Observable<Result<List<Site>>> {
            return tokensStore.get().flatMap { result ->
                when (result) {
                    is Result.Success -> getSitesFromApi(
                        accountId,
                        result.data.idToken.jwt
                    )
                    is Result.Error -> Single.just(Result.Error(result.throwable))
                }
            }.toObservable()
        }

        private fun buildDomainSites(sites: List<MrApiSite>): List<Site> {
            // only return open sites
            return sites
                .filter { site -> site.isOpen }
                .map { site -> site.toDomainSite() }
        }

        private fun getSitesFromApi(
            accountId: AccountId,
            idToken: String
        ): Single<Result<List<Site>>> {
            // An unsuccessful HTTP response is dropped by filter, so toSingle fails on the empty
            // Maybe and onErrorReturn turns that, like a network error, into Result.Error.
            return mrApiClient.getSites(bearer(idToken), accountId.value)
                .filter { it.isSuccessful }
                .map { responseToResult(it) }
                .toSingle().onErrorReturn { Result.Error(it) }
        }
    }

    /**
     * Returns a callback rather than running it, so it can be handed to doOnNext or doOnSuccess;
     * error results are not stored, so the next non-refresh get asks the remote store again.
     */
    private fun cacheSites(accountId: AccountId) = { result: Result<List<Site>> ->
        when (result) {
            is Result.Success -> inMemorySitesStore.cache(accountId, result.data)
            is Result.Error -> {}
        }
    }

    /**
     * A null account id yields Result.Error without touching either store.
     */
    private fun get(accountId: AccountId?, refresh: Boolean): Single<Result<List<Site>>> {
        return if (accountId != null) {
            when (refresh) {
                false -> getCachedSites(accountId)
                true  -> getRemoteSites(accountId)
            }
        } else {
            Single.just(Result.Error())
        }
    }

    /**
     * concat subscribes to the remote store only after the in-memory lookup completes empty, and
     * firstElement keeps just the first Result; an empty outcome fails toSingle and becomes
     * Result.Error.
     */
    private fun getCachedSites(accountId: AccountId): Single<Result<List<Site>>> {
        return Observable.concat(
            inMemorySitesStore.get(accountId),
            remoteSitesStore.get(accountId).doOnNext(cacheSites(accountId))
        )
            .firstElement().toSingle().onErrorReturn { Result.Error(it) }
    }

    /**
     * Bypasses the map but still stores a successful result in it.
     */
    private fun getRemoteSites(accountId: AccountId): Single<Result<List<Site>>> {
        return remoteSitesStore
            .get(accountId)
            .firstElement().doOnSuccess(cacheSites(accountId))
            .toSingle().onErrorReturn { Result.Error(it) }
    }

    /**
     * The map is emptied for every account only when the Completable is subscribed.
     */
    override fun clear(): Completable {
        return Completable.fromAction { inMemorySitesStore.clear() }
    }

    override fun get(refresh: Boolean): Single<Result<List<Site>>> {
        return this.accountStore.getCurrent()
            .flatMap { accountResult ->
                when (accountResult) {
                    is Result.Success -> get(accountResult.data.id, refresh)
                        .doOnSuccess { Logger.d("sites store get(): $it") } // logs
                    is Result.Error -> Single.just(Result.Error(accountResult.throwable))
                }
            }
    }
}
