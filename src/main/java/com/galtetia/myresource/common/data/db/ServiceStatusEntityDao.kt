/*
 * Replaces and looks up service_status rows by infoproId.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ServiceStatusEntityDao {
    /**
     * Deletes and inserts share one transaction and commit or roll back together.
     */
    @Transaction
    suspend fun update(serviceStatusEntities: Array<ServiceStatusEntity>) {
        // Clearing each infoproId first lets the insert overwrite existing rows instead of hitting
        // a key conflict.
        serviceStatusEntities.forEach { e -> deleteByInfoproId(e.infoproId) }
        insert(*serviceStatusEntities)
    }

    @Query("DELETE FROM service_status WHERE infoproId = :id")
    suspend fun deleteByInfoproId(id: String)

    @Insert
    suspend fun insert(vararg serviceStatusEntities: ServiceStatusEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM service_status WHERE infoproId = :id")
    suspend fun findById(id: String): ServiceStatusEntity?
}
