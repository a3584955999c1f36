/*
 * Room access for AccountPermissionsEntity rows keyed by accountId: lookup, replacing insert,
 * delete, and a transactional update.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AccountPermissionsEntityDao {
    /**
     * $ID expands to id, so the id argument is matched against the accountId column.
     */
    @Query("SELECT * FROM AccountPermissionsEntity WHERE accountId = :$ID")
    suspend fun findById(id: String): AccountPermissionsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg accountPermissionsEntities: AccountPermissionsEntity)

    @Query("DELETE FROM AccountPermissionsEntity WHERE accountId = :$ID")
    suspend fun deleteById(id: String)

    @Transaction
    suspend fun update(vararg accountPermissionsEntities: AccountPermissionsEntity) {
        // Each matching row is removed before the batch insert, all in one transaction, so a
        // failed insert undoes the deletes.
        accountPermissionsEntities.forEach { deleteById(it.accountId) }
        insert(*accountPermissionsEntities)
    }
}
