/*
 * Events reporting how a password update ended: a success carrying the new password, or one of two
 * failure kinds.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

sealed class UpdatePasswordResult : UpdatePasswordEvent() {
    @Parcelize
    data class Success(val newPassword: String) : UpdatePasswordResult()

    sealed class Failure : UpdatePasswordResult() {
        @Parcelize
        object Invalid : Failure()

        @Parcelize
        object Unauthorized : Failure()
    }
}
