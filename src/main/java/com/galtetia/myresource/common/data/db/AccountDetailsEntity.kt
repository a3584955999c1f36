/*
 * Room row of extra details for one account, keyed by account id; every other column is nullable,
 * including the three Boolean flags.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_details")
data class AccountDetailsEntity(
    @PrimaryKey
    val accountId: String = "",
    val odsAccountId: String?,
    val riskCode: String?,
    val careOf: String?,
    val phoneNumber: String?,

    val isPaperless: Boolean?,
    val hasSummaryRouting: Boolean?,
    val isServiceInterrupted: Boolean?
)
