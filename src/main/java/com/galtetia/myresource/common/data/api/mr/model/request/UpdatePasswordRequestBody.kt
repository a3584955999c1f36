/*
 * Request body carrying the current password alongside the replacement password.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class UpdatePasswordRequestBody(
    val currentPassword: String,
    val newPassword: String,
)
