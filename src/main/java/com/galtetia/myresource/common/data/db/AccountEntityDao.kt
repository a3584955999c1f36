/*
 * Room access for AccountEntity rows keyed by id: callers can read all rows or one, insert with
 * replace-on-conflict, update in a transaction, or clear the table.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AccountEntityDao {
    @Query("SELECT * FROM AccountEntity")
    suspend fun findAll(): List<AccountEntity>

    /**
     * $ID expands to the constant text id, so Room binds the id argument here.
     */
    @Query("SELECT * FROM AccountEntity WHERE id = :$ID")
    suspend fun findById(id: String): AccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg accountEntities: AccountEntity)

    @Query("DELETE FROM AccountEntity WHERE id = :$ID")
    suspend fun deleteById(id: String)

    @Transaction
    suspend fun update(vararg accountEntities: AccountEntity) {
        // Deletes and the insert run in one transaction, so a failed insert rolls back the
        // deletes.
        accountEntities.forEach { deleteById(it.id) }
        insert(*accountEntities)
    }

    @Query("DELETE FROM AccountEntity")
    suspend fun clear()
}
