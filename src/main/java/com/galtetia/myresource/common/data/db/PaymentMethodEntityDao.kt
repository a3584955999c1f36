/*
 * Replaces, lists and clears rows of payment_method.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PaymentMethodEntityDao {
    /**
     * Runs as one transaction, so a failed insert also rolls back the deletes.
     */
    @Transaction
    suspend fun update(paymentMethodEntities: Array<PaymentMethodEntity>) {
        // Deleting each id first makes the plain insert act as a replace, and rows not passed in
        // stay.
        paymentMethodEntities.forEach { e -> deleteById(e.id) }
        // The default @Insert aborts on a duplicate key, so two entries with the same id fail the
        // whole update.
        insert(*paymentMethodEntities)
    }

    @Query("DELETE FROM payment_method WHERE id = :id")
    suspend fun deleteById(id: String)

    @Insert
    suspend fun insert(vararg paymentMethodEntities: PaymentMethodEntity)

    @Query("SELECT * FROM payment_method")
    suspend fun findAll(): List<PaymentMethodEntity>

    @Query("DELETE FROM payment_method")
    suspend fun clear()
}
