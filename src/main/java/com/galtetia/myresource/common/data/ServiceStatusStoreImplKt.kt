/*
 * Converts between the API's service-status wrapper, the domain ServiceStatus and the stored
 * StopEntity. Stops from the API have their status string parsed into the enum, and any stop whose
 * status is unrecognised is dropped. A StopEntity keeps only the container id and the status, so a
 * stop read back from it has empty images and null remaining stops and truck position.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.ServiceStatusWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Stop
import com.galtetia.myresource.common.data.db.StopEntity
import com.galtetia.myresource.common.domain.ServiceStatus

internal fun ServiceStatusWrapper.toServiceStatus(infoproContainerId: String): ServiceStatus {
    // A null stops list from the API becomes an empty list.
    return ServiceStatus(
        infoproId = infoproContainerId,
        isScheduledToday = isScheduledToday,
        containerLat = containerLat,
        containerLong = containerLong,
        siteLat = siteLat,
        siteLong = siteLong,
        stops = stops?.map { it.toStop() }?.filter { it.status != ServiceStatus.Status.UNKNOWN } ?: emptyList(),
    )
}

internal fun StopEntity.toStop(): ServiceStatus.Stop {
    return ServiceStatus.Stop(
        images = emptyList(),
        remainingStops = null,
        status = status,
        truckLat = null,
        truckLong = null,
    )
}

internal fun ServiceStatus.Stop.toStopEntity(infoproContainerId: String): StopEntity {
    return StopEntity(
        serviceStatusId = infoproContainerId,
        status = status,
    )
}

private fun Stop.toStop(): ServiceStatus.Stop {
    return ServiceStatus.Stop(
        images = images,
        remainingStops = remainingStops,
        status = try {
            // valueOf needs an exact, case-sensitive match with a constant name. Any other string
            // throws, maps to UNKNOWN, and is then filtered out by toServiceStatus.
            ServiceStatus.Status.valueOf(status)
        } catch (e: IllegalArgumentException) {
            ServiceStatus.Status.UNKNOWN
        },
        truckLat = truckLat,
        truckLong = truckLong,
    )
}
