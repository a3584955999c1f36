/*
 * Describes one stop: delay, image strings, remaining stops, route number, truck coordinates, and
 * a status, which alone is non-null.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

data class Stop(
    val delay: String?,
    val images: List<String>?,
    val remainingStops: Int?,
    val routeNum: Int?,
    val status: String,
    val truckLat: Double?,
    val truckLong: Double?,
)
