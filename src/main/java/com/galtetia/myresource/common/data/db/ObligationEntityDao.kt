/*
 * Room access for ObligationEntity rows grouped by account: list, insert, per-account delete,
 * per-account replace, and clear all.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ObligationEntityDao {
    /**
     * The id argument is matched against accountId, so this returns every obligation of one
     * account, or an empty list if it has none.
     */
    @Query("SELECT * FROM ObligationEntity WHERE accountId = :$ID")
    suspend fun findById(id: String): List<ObligationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg obligationEntities: ObligationEntity)

    @Query("DELETE FROM ObligationEntity WHERE accountId = :$ID")
    suspend fun deleteById(id: String)

    @Transaction
    suspend fun update(vararg obligationEntities: ObligationEntity) {
        // Each account's stored obligations are all dropped first, so if account A holds o1 and
        // o2, update(o2, o3) leaves only o2 and o3.
        obligationEntities.forEach { deleteById(it.accountId) }
        insert(*obligationEntities)
    }

    @Query("DELETE FROM ObligationEntity")
    suspend fun clear()
}
