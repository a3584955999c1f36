/*
 * Describes the service state of one container: whether it is scheduled today, optional container
 * and site coordinates, and a list of stops that each carry a progress status.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class ServiceStatus(
    val infoproId: String,
    val isScheduledToday: Boolean,
    val containerLat: Double?,
    val containerLong: Double?,
    val siteLat: Double?,
    val siteLong: Double?,
    val stops: List<Stop>,
) {

    /**
     * Inside ServiceStatus, the name Status resolves to this nested enum rather than the top-level
     * Status, so Stop.status takes these values.
     */
    enum class Status {
        BLOCKED_REROUTE,
        BLOCKED_RETRY,
        CONTAINER_END,
        CUSTOMER_START,
        CUSTOMER_END,
        DISPOSAL_ARRIVAL,
        DISPOSAL_DEPARTURE,
        DRY_RUN,
        NO_SERVICE,
        ROUTE_START,
        SERVICED,
        SITE_ARRIVAL,
        SITE_DEPARTURE,
        SITE_RETURN,
        SUSPENDED_LOAD,
        PENDING,
        UNKNOWN,
    }

    @Parcelize
    data class Stop(
        val images: List<String>?,
        val remainingStops: Int?,
        val status: Status,
        val truckLat: Double?,
        val truckLong: Double?,
    ) : Parcelable
}
