/*
 * Per-account permission flags and optional service URLs, stored one row per accountId, which is
 * the primary key.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AccountPermissionsEntity(
    @PrimaryKey
    val accountId: String = "",
    val inactive: Boolean,
    val suspended: Boolean,
    val cola: Boolean,
    val linkAccount: Boolean,
    val customerServiceUrl: String?,
    val servicesUrl: String?,
)
