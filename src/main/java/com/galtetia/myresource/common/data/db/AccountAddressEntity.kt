/*
 * Room row holding one address per account, keyed by account id; line2, line3, countryCode and
 * county may be null.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_address")
data class AccountAddressEntity(
    @PrimaryKey
    val accountId: String = "",
    val line1: String,
    val line2: String?,
    val line3: String?,
    val city: String,
    val countryCode: String?,
    val county: String?,
    val state: String,
    val postalCode: String
)
