/*
 * Declares asynchronous RxJava access to site containers, their schedule dates, a yes-or-no check
 * per request type and a price. Each query returns a Single wrapping its answer in Result, and
 * each has a refresh flag that defaults to false; clear only signals completion.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import org.threeten.bp.LocalDate

interface ContainersStore {
    fun clear(): Completable
    fun get(
        siteId: SiteId,
        refresh: Boolean = false,
    ): Single<Result<List<Container>>>
    fun getScheduleDates(
        containerId: ContainerId,
        serviceCode: ServiceCode,
        refresh: Boolean = false,
    ): Single<Result<List<LocalDate>>>
    fun isUr(
        containerId: ContainerId,
        type: ServiceRequestStore.Type,
        refresh: Boolean = false,
    ): Single<Result<Boolean>>
    fun getRate(
        siteId: SiteId, containerId: ContainerId, onCall: Boolean, type: ServiceRequestStore.Type, returnContainer: Boolean = false, isCommercial: Boolean, refresh: Boolean = false,
    ): Single<Result<BigDecimal>>
}
