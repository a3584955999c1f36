/*
 * Supplies a container's service status by fetching it from the remote API, saving each successful
 * result into the local DAOs and turning every failure into a Result.Error value rather than a
 * stream error. RemoteStore maps an HTTP response to a Result, and LocalStore reads or writes a
 * status row together with its stop rows. The public get takes only the remote path,
 * getRemoteServiceStatus, which caches before it emits. The cache-first path,
 * getCachedServiceStatus, relies on LocalStore.get emitting nothing on a miss so that the remote
 * source is consulted next.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ServiceStatusWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.data.db.ServiceStatusEntity
import com.galtetia.myresource.common.data.db.ServiceStatusEntityDao
import com.galtetia.myresource.common.data.db.StopEntity
import com.galtetia.myresource.common.data.db.StopEntityDao
import com.galtetia.myresource.common.domain.CacheManager
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceStatus
import com.galtetia.myresource.common.domain.ServiceStatusStore
import com.galtetia.myresource.common.domain.zipMap
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response
import timber.log.Timber

class ServiceStatusStoreImpl(
    private val localServiceStatusStore: LocalStore,
    private val remoteServiceStatusStore: RemoteStore
) : ServiceStatusStore {

    // The refresh flag is not used: the status is always fetched remotely and then cached.
    override fun get(infoproContainerId: String, refresh: Boolean): Single<Result<ServiceStatus>> {
        return getRemoteServiceStatus(infoproContainerId)
    }

    /**
     * Cache-first lookup: concat subscribes to the remote source only after the local observable
     * completes, and it completes empty on expiry or a miss. firstElement then takes the local
     * value when one exists, so the remote call and its cache write are skipped on a hit.
     */
    private fun getCachedServiceStatus(infoproContainerId: String): Single<Result<ServiceStatus>> {
        return Observable.concat(
            localServiceStatusStore.get(infoproContainerId),
            remoteServiceStatusStore.get(infoproContainerId).flatMap { result ->
                cacheServiceStatus(result)
                    .andThen(Observable.just(result))
            }
        ).firstElement().onErrorReturn { Timber.e(it); Result.Error(it) }.toSingle()
    }

    /**
     * Only a Success is written to the local store; an Error yields an already completed
     * Completable, so the caller still emits the result. doOnError only logs, so a failed write
     * still reaches the caller as an error.
     */
    private fun cacheServiceStatus(result: Result<ServiceStatus>) =
        if (result is Result.Success) {
            localServiceStatusStore.cache(result.data).doOnError { Timber.e(it) }
        } else {
            Completable.complete()
        }

    /**
     * A failed cache write propagates through flatMap, and onErrorReturn then replaces even a
     * successful remote result with Result.Error.
     */
    private fun getRemoteServiceStatus(infoproContainerId: String): Single<Result<ServiceStatus>> {
        return remoteServiceStatusStore.get(infoproContainerId)
            .firstElement()
            .toSingle()
            .flatMap {
                // Emits the same Result once caching has completed, which delays the caller until
                // the write finishes.
                cacheServiceStatus(it).toSingleDefault(it)
            }
            .onErrorReturn { Timber.e(it); Result.Error(it) }
    }

    class LocalStore(
        private val cacheManager: CacheManager,
        val serviceStatusEntityDao: ServiceStatusEntityDao,
        val stopEntityDao: StopEntityDao
    ) {


        // Emits nothing when the cache has expired or no stored entity exists.
        fun get(infoproContainerId: String): Observable<Result<ServiceStatus>> {
            // The expiry check runs in a coroutine; when the cache has expired, the stream
            // completes empty and no DAO reads are made.
            return rxSingle { cacheManager.expired() }
                .toObservable()
                .flatMap { expired ->
                    if (!expired) {
                        // Combines the status-row lookup with the stop-list lookup so that a
                        // single ServiceStatus can be built from both.
                        zipMap(
                            rxSingle<Result<ServiceStatusEntity>> {
                                val serviceStatusEntity =
                                    serviceStatusEntityDao.findById(infoproContainerId)
                                if (serviceStatusEntity != null) {
                                    Result.Success(serviceStatusEntity)
                                } else {
                                    // A missing row becomes an Error that the combiner maps to an
                                    // empty observable, so callers see a miss and not a failure.
                                    Result.Error()
                                }
                            }
                            .toObservable(), rxSingle<List<StopEntity>> {
                                        stopEntityDao.findByServiceStatusId(infoproContainerId)
                                    }
                            .toObservable()
                        ) { serviceStatusResult, stopEntityList ->
                            when (serviceStatusResult) {
                                is Result.Success -> Observable.just(
                                    Result.Success(
                                        ServiceStatus(
                                            infoproId = serviceStatusResult.data.infoproId,
                                            containerLat = serviceStatusResult.data.containerLat,
                                            containerLong = serviceStatusResult.data.containerLong,
                                            isScheduledToday = serviceStatusResult.data.isScheduledToday,
                                            siteLat = serviceStatusResult.data.siteLat,
                                            siteLong = serviceStatusResult.data.siteLong,
                                            stops = stopEntityList.map { it.toStop() }
                                        )
                                    )
                                )

                                is Result.Error -> Observable.empty<Result<ServiceStatus>>()
                            }
                        }
                    } else {
                        Observable.empty<Result<ServiceStatus>>()
                    }
                }
        }

        /**
         * Writes the status row first and the stop rows second; andThen subscribes the stop write
         * only after the first write completes, so the stops are skipped if it fails.
         */
        fun cache(serviceStatus: ServiceStatus): Completable =
            rxCompletable {
                serviceStatusEntityDao.update(
                    arrayOf(ServiceStatusEntity(
                        infoproId = serviceStatus.infoproId,
                        containerLat = serviceStatus.containerLat,
                        containerLong = serviceStatus.containerLong,
                        isScheduledToday = serviceStatus.isScheduledToday,
                        siteLat = serviceStatus.siteLat,
                        siteLong = serviceStatus.siteLong
                    ))
                )
            }.andThen(
                rxCompletable {
                    stopEntityDao.update(
                        serviceStatus.stops.map {
                            // Each stop entity is tied to its parent by infoproId, the same key
                            // the read path passes to findByServiceStatusId.
                            it.toStopEntity(serviceStatus.infoproId)
                        }.toTypedArray()
                    )
                }
            )
    }

    class RemoteStore(
        private val mrApiClient: MrApiClient
    ) {

        /**
         * Returns a mapping function that captures the container id; a null body or null data
         * yields an Error without a cause.
         */
        private fun responseToResult(
            infoproContainerId: String
        ): (Response<Wrapper<ServiceStatusWrapper>>) -> Result<ServiceStatus> = { response ->
            response.body()
                ?.data
                ?.let { serviceStatus ->
                    Result.Success(serviceStatus.toServiceStatus(infoproContainerId))
                } ?: Result.Error()
        }

        /**
         * An unsuccessful response is filtered out, leaving nothing for toSingle, which then
         * errors. That error, and any network error, is logged and becomes Result.Error, so this
         * observable emits exactly one Result.
         */
        fun get(infoproContainerId: String): Observable<Result<ServiceStatus>> {
            return mrApiClient.getServiceStatus(infoproContainerId)
                .filter { it.isSuccessful }
                .map(responseToResult(infoproContainerId))
                .toSingle()
                .onErrorReturn { Timber.e(it); Result.Error(it) }
                .toObservable()
        }

    }
}
