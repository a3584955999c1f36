/*
 * Room row in stops that ties a status to a service status through serviceStatusId, with no
 * declared foreign key.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galtetia.myresource.common.domain.ServiceStatus

@Entity(tableName = "stops")
data class StopEntity(
    val serviceStatusId: String,
    val status: ServiceStatus.Status,
) {
    /**
     * Kept outside the constructor, so data-class equality ignores it; a value of 0 lets SQLite
     * assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
