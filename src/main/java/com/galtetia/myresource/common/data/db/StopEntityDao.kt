/*
 * Replaces and lists the stops grouped under one serviceStatusId.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StopEntityDao {
    @Transaction
    suspend fun update(stopEntities: Array<StopEntity>) {
        // Removes all existing stops for each serviceStatusId, so several entries with one id
        // replace the whole group. A repeated delete finds nothing.
        stopEntities.forEach { e -> deleteByServiceStatusId(e.serviceStatusId) }
        insert(*stopEntities)
    }

    @Query("DELETE FROM stops WHERE serviceStatusId = :id")
    suspend fun deleteByServiceStatusId(id: String)

    @Insert
    suspend fun insert(vararg stopEntities: StopEntity)

    /**
     * Returns an empty list when no stops match.
     */
    @Query("SELECT * FROM stops WHERE serviceStatusId = :id")
    suspend fun findByServiceStatusId(id: String): List<StopEntity>
}
