/*
 * Room row for the single signed-in user, keyed by email; the two phone numbers may be null.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "User")
data class UserEntity(
    @PrimaryKey
    val email: String,
    val cdhContactProfileId: String,
    val firstName: String,
    val lastName: String,
    val primaryPhone: String?,
    val mobilePhone: String?,
)
