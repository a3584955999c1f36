/*
 * Room entity for an account, stored in a table named after the class because @Entity gives no
 * tableName; only id and webProfile are non-null.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.WebProfile

@Entity
data class AccountEntity(
    @PrimaryKey
    val id: String = "",
    val cdhAccountId: String?,
    val infoproAccountId: String?,
    val name: String?,
    val category: Account.Category?,
    val balanceDue: String?,
    val nextInvoiceDate: String?,
    val webProfile: WebProfile
)
