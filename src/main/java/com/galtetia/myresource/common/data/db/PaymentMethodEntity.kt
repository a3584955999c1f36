/*
 * Room row for one saved payment method in table payment_method, keyed by a string id.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * bankName, accountNickName and both expiry fields may be null.
 */
@Entity(tableName = "payment_method")
data class PaymentMethodEntity(
    @PrimaryKey val id: String,
    val accountHolderName: String,
    val accountNickName: String?,
    val accountNumberLastFour: String,
    val accountType: String,
    val bankName: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val isCredit: Boolean,
)
