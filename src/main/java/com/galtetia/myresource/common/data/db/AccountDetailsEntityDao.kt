/*
 * Room access to the account_details table. insert overwrites rows that share an accountId. update
 * removes each entity's row by id and then inserts the whole batch inside one transaction.
 * findById yields the stored details, or null if the id has no row.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AccountDetailsEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg accountDetailsEntities: AccountDetailsEntity)

    // Replaces existing rows by deleting each account's details before inserting the new ones
    @Transaction
    suspend fun update(vararg accountDetailsEntities: AccountDetailsEntity) {
        // If two entities share an accountId, REPLACE makes the one later in the array the row
        // that stays.
        accountDetailsEntities.forEach { deleteById(it.accountId) }
        insert(*accountDetailsEntities)
    }

    @Query("DELETE FROM account_details WHERE accountId = :id")
    suspend fun deleteById(id: String)

    @Query("SELECT * FROM account_details WHERE accountId = :id")
    suspend fun findById(id: String): AccountDetailsEntity?
}
