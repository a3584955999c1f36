/*
 * Holds optional container and site coordinates, optional stops, and a non-null flag for whether
 * service is scheduled today.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

data class ServiceStatusWrapper(
    val containerLat: Double?,
    val containerLong: Double?,
    val isScheduledToday: Boolean,
    val siteLat: Double?,
    val siteLong: Double?,
    val stops: List<Stop>?
)
