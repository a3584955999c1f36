/*
 * Table whose only column and primary key is the lastUpdated string.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CacheEntity(
    @PrimaryKey
    val lastUpdated: String
)
