/*
 * Keeps CacheEntity at no more than one row: update clears the table and then inserts, and find
 * reads that row.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CacheEntityDao {

    @Query("SELECT * FROM CacheEntity LIMIT 1")
    suspend fun find(): CacheEntity?

    @Insert
    suspend fun insert(cacheEntity: CacheEntity)

    @Query("DELETE FROM CacheEntity")
    suspend fun clear()

    @Transaction
    suspend fun update(cacheEntity: CacheEntity) {
        // The insert has no conflict strategy, so clearing first means an equal lastUpdated key
        // cannot collide with an old row.
        clear()
        insert(cacheEntity)
    }

}
