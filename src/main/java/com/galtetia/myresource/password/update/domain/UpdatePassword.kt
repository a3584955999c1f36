/*
 * Effect carrying both non-null passwords, the current one and the new one.
 */
package com.galtetia.myresource.password.update.domain

data class UpdatePassword(
    val currentPassword: String,
    val newPassword: String
) : UpdatePasswordEffect()
