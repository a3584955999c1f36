/*
 * Room access to the User table, which update keeps to at most one row.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserEntityDao {
    @Insert
    suspend fun insert(userEntity: UserEntity)

    @Query("DELETE FROM User")
    suspend fun clear()

    // Replaces the stored user with the given one
    @Transaction
    suspend fun update(userEntity: UserEntity) {
        // Deleting first keeps one row for find's LIMIT 1; the transaction undoes the delete if
        // insert fails.
        clear()
        insert(userEntity)
    }

    @Query("SELECT * FROM User LIMIT 1")
    suspend fun find(): UserEntity?
}
