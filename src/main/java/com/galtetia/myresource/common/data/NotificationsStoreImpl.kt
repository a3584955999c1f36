/*
 * Serves notifications for the current account by combining a per-account in-memory cache with a
 * remote API store. Reads first resolve the current account through AccountStore. They then fetch
 * with a stored encrypted account id if one is set, or force a network fetch that refreshes the
 * cache, or serve the cache and fall back to the network. Remote calls first obtain an id token
 * from TokensStore and turn HTTP failures and stream errors into Result.Error values instead of
 * stream errors. The encrypted account id is state shared between calls and is read and written
 * under a lock; clear resets the cache, that id and pushSource together.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.createdOutFormatter
import com.galtetia.myresource.common.data.api.mr.model.toDomainNotification
import com.galtetia.myresource.common.data.api.mr.model.request.GetNotificationsForAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateNotificationsRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.NotificationsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.EncryptedAccountId
import com.galtetia.myresource.common.domain.Notification
import com.galtetia.myresource.common.domain.Notifications
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import retrofit2.Response
class NotificationsStoreImpl(
    private val accountStore: AccountStore,
    private val inMemoryNotificationsStore: InMemoryStore,
    private val remoteNotificationsStore: RemoteStore
) : NotificationsStore {

    /**
     * guarded by [lock]
     */
    private var encryptedAccountId: EncryptedAccountId? = null
    /**
     * Monitor for the synchronized blocks in readEncryptedAccountId and storeEncryptedAccountId.
     */
    private val lock = Any()

    override var pushSource: NotificationsStore.PushSource? = null

    /**
     * These lambdas wrap the locked accessors so that each read or write of the encrypted id goes
     * through the lock.
     */
    private val getEncryptedAccountId: () -> EncryptedAccountId? = { readEncryptedAccountId() }
    private val clearEncryptedAccountId: () -> Unit = { storeEncryptedAccountId(null) }

    /**
     * Holds the last successful notification list per account; entries stay until clear is called.
     */
    class InMemoryStore {
        private val notificationsMap = mutableMapOf<AccountId, List<Notification>>()

        /**
         * If an entry exists it emits one Success and does not complete; if not, it completes with
         * no item, which lets a following concat source run.
         */
        fun get(accountId: AccountId): Observable<Result<Notifications>> {
            return Observable.create<Result<Notifications>> {
                notificationsMap[accountId]?.also { notifications ->
                    it.onNext(Result.Success(Notifications(
                        accountId,
                        notifications
                    )))
                } ?:it.onComplete()
            }
        }

        /**
         * Only the list is kept, so get rebuilds Notifications with the account id it is asked
         * for.
         */
        fun cacheNotifications(accountId: AccountId, notifications: Notifications) {
            notificationsMap[accountId] = notifications.notifications
        }

        fun clear() {
            notificationsMap.clear()
        }
    }

    class RemoteStore(private val tokensStore: TokensStore, private val mrApiClient: MrApiClient) {
        /**
         * Maps a successful response with a data body to Success, using the account id from the
         * body (null if the body has none). A non-2xx status or a missing body or data gives
         * Result.Error.
         */
        private fun getResponseToResult(accountId: AccountId) = { response: Response<Wrapper<NotificationsWrapper>> ->
            if (response.isSuccessful()) {
                response.body()?.data?.let { data ->
                    // filter out any notification that is deleted
                    val notifications = data.results.filter {
                        // A null isDeleted counts as not deleted, so only notifications explicitly
                        // marked true are dropped.
                        it.isDeleted == null || it.isDeleted == false
                    }.map { it.toDomainNotification() }
                    Single.just(Result.Success(Notifications(data.accountId?.let { id ->
                        AccountId(id)
                    } ?: null, notifications)))
                } ?: Single.just(Result.Error())
            } else {
                Single.just(Result.Error())

            }
        }
        /**
         * Any 2xx status counts as success; the response body is not read.
         */
        private val updateResponseToResult = { response: Response<*> ->
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else Result.Error()
        }

        /**
         * Looks up notifications by the encrypted account id value sent in the request body;
         * thrown errors such as network failures become Result.Error.
         */
        private fun getNotificationsFromApi(accountId: AccountId,
                                            encryptedAccountId: EncryptedAccountId,
                                            idToken: String): Single<Result<Notifications>> {
            return mrApiClient.getNotificationsForAccount(bearer(idToken),
                GetNotificationsForAccountRequestBody(encryptedAccountId.value))
                .flatMap { getResponseToResult(accountId)(it) }
                .onErrorReturn { Result.Error(it) }
        }

        /**
         * Looks up notifications by the plain account id value.
         */
        private fun getNotificationsFromApi(accountId: AccountId,
                                            idToken: String): Single<Result<Notifications>> {
            return mrApiClient.getNotifications(bearer(idToken), accountId.value)
                .flatMap { getResponseToResult(accountId)(it) }
                .onErrorReturn { Result.Error(it) }
        }

        private fun updateRemote(
            idToken: String,
            accountId: AccountId,
            notifications: List<Notification>,
            deleted: Boolean,
            read: Boolean): Single<Result<Unit>> {

            // The request carries both the bare ids and id/created pairs, with created formatted
            // by createdOutFormatter; the deleted and read flags apply to every listed
            // notification.
            val ids = notifications.map { it.id.value }
            val accountedNotifications = notifications.map {
                UpdateNotificationsRequestBody.Notification(
                    it.id.value,
                    it.created.format(createdOutFormatter))
            }
            val body = UpdateNotificationsRequestBody(
                accountId.value, ids, accountedNotifications, deleted, read)

            return mrApiClient.updateNotifications(bearer(idToken), body)
                .map { updateResponseToResult(it)}
                .onErrorReturn { Result.Error(it) }
        }

        /**
         * A token lookup failure is passed on as Result.Error carrying its throwable, so no
         * network call is made; the Single becomes an Observable of one item.
         */
        fun get(accountId: AccountId): Observable<Result<Notifications>> {
            return tokensStore.get().flatMap {
                when(it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> {
                        getNotificationsFromApi(accountId, it.data.idToken.jwt)
                    }
                }
            }.toObservable()
        }

        fun get(accountId: AccountId, encryptedAccountId: EncryptedAccountId): Observable<Result<Notifications>> {
            return tokensStore.get().flatMap {
                when(it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> {
                        getNotificationsFromApi(accountId, encryptedAccountId, it.data.idToken.jwt)
                    }
                }
            }.toObservable()
        }

        /**
         * Gets a token the same way as get, then sends a single update request for all the given
         * notifications.
         */
        fun update(accountId: AccountId,
                   notifications: List<Notification>,
                   deleted: Boolean,
                   read: Boolean): Observable<Result<Unit>> {
            return tokensStore.get().flatMap {
                when(it) {
                    is Result.Error -> Single.just(Result.Error(it.throwable))
                    is Result.Success -> {
                        updateRemote(it.data.idToken.jwt,
                            accountId,
                            notifications,
                            deleted,
                            read)
                    }
                }
            }.toObservable()
        }
    }


    /**
     * Caches only successes, so an error leaves the previous cache untouched and a later call
     * tries the network again.
     */
    private fun cacheNotifications(accountId: AccountId) = { it: Result<Notifications> ->
        if (it is Result.Success) {
            inMemoryNotificationsStore.cacheNotifications(accountId, it.data)
        }
    }

    /**
     * concat subscribes to the remote source only after the memory source completes empty, so a
     * cached account makes no network call. firstElement takes the first result, and if nothing is
     * emitted, toSingle's error is turned into Result.Error.
     */
    private fun getCachedNotifications(accountId: AccountId): Single<out Result<Notifications>> {
        return Observable.concat(
            inMemoryNotificationsStore.get(accountId),
            remoteNotificationsStore.get(accountId).doOnNext(cacheNotifications(accountId)),
        ).firstElement().toSingle().onErrorReturn { Result.Error(it) }
    }

    private fun readEncryptedAccountId(): EncryptedAccountId? = synchronized(lock) { encryptedAccountId }

    private fun storeEncryptedAccountId(value: EncryptedAccountId?) = synchronized(lock) {
        encryptedAccountId = value
    }

    /**
     * always refresh cache from the network
     */
    private fun getRemoteNotifications(accountId: AccountId): Single<Result<Notifications>> {
        // Skips the cache on read but still writes a successful result into it.
        return remoteNotificationsStore.get(accountId).firstOrError()
            .doOnSuccess(cacheNotifications(accountId))
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * The reset happens when the Completable is subscribed, not when clear is called.
     */
    override fun clear(): Completable {
        return Completable.fromAction {
            inMemoryNotificationsStore.clear()
            storeEncryptedAccountId(null)
            pushSource = null
        }
    }

    override fun clearEncryptedAccountId(): Completable {
        return Completable.fromAction { clearEncryptedAccountId.invoke() }
    }

    /**
     * With refresh false, a cached list is returned without a network call; with refresh true, the
     * network is always used and the cache is overwritten on success. An encrypted id, while set,
     * takes priority over both paths and its result is not cached.
     */
    override fun get(refresh: Boolean): Single<Result<Notifications>> {
        return accountStore.getCurrent().flatMap {
            when (it) {
                is Result.Error -> Single.just(Result.Error(it.throwable))
                is Result.Success -> {
                    val accountId = it.data.id
                    // An account without an id yields Result.Error with no throwable.
                    if (accountId != null) {
                        val encryptedAccountId = getEncryptedAccountId()
                        if (encryptedAccountId != null) {
                            // while an encrypted account id is set, fetch with it instead
                            remoteNotificationsStore.get(accountId, encryptedAccountId).firstOrError()
                                .onErrorReturn { Result.Error(it) }
                                .map {
                                    if (it is Result.Success) clearEncryptedAccountId()
                                    return@map it
                                }

                        } else {
                            if (refresh) getRemoteNotifications(accountId)
                            else getCachedNotifications(accountId)
                        }
                    }
                    else Single.just(Result.Error())
                }
            }
        }
    }

    /**
     * Reads the id under the lock each time it is accessed.
     */
    override val hasEncryptedAccountId: Boolean
        get() = getEncryptedAccountId() != null

    /**
     * The id is stored only when the returned Completable is subscribed.
     */
    override fun setEncryptedAccountId(encryptedAccountId: EncryptedAccountId): Completable {
        return Completable.fromAction { storeEncryptedAccountId(encryptedAccountId) }
    }

    override fun update(
        notifications: List<Notification>,
        deleted: Boolean,
        read: Boolean
    ): Single<Result<Unit>> {
        return accountStore.getCurrent().flatMap {
            when (it) {
                is Result.Error -> Single.just(Result.Error(it.throwable))
                is Result.Success -> {
                    // Takes the first emitted result of the remote update; an empty stream or
                    // thrown error becomes Result.Error.
                    remoteNotificationsStore.update(it.data.id!!, notifications, deleted, read)
                        .firstElement().toSingle()
                        .onErrorReturn { Result.Error(it) }
                }
            }
        }
    }
}
