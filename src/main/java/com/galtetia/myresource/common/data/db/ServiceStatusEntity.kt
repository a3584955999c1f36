/*
 * Room row in service_status holding a schedule flag and optional container and site coordinates,
 * keyed by infoproId.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "service_status")
data class ServiceStatusEntity(
    @PrimaryKey val infoproId: String,
    val containerLat: Double?,
    val containerLong: Double?,
    val isScheduledToday: Boolean,
    val siteLat: Double?,
    val siteLong: Double?,
)
