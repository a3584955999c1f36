/*
 * One obligation row per id, linked to an account by accountId, with the dates and the amount kept
 * as strings.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ObligationEntity(
    @PrimaryKey
    val id: String,
    val accountId: String,
    val creationDate: String,
    val invoiceDueDate: String,
    val openAmount: String,
    val isDue: Boolean
)
