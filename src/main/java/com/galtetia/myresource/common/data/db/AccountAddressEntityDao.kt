/*
 * Room access to the account_address table. insert overwrites any row whose accountId already
 * exists. update deletes each entity's row by id and then inserts all of them in one transaction.
 * findById returns the stored address, or null when the id has no row.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AccountAddressEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg accountAddressEntities: AccountAddressEntity)

    // Replaces existing rows by deleting each account's address before inserting the new ones
    @Transaction
    suspend fun update(vararg accountAddressEntities: AccountAddressEntity) {
        // Because of @Transaction, these deletes and the insert commit together, so a failure
        // partway keeps the earlier rows.
        accountAddressEntities.forEach { deleteById(it.accountId) }
        insert(*accountAddressEntities)
    }

    @Query("DELETE FROM account_address WHERE accountId = :id")
    suspend fun deleteById(id: String)

    @Query("SELECT * FROM account_address WHERE accountId = :id")
    suspend fun findById(id: String): AccountAddressEntity?
}
