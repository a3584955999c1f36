/*
 * Update outcomes, themselves update-user events: Success records whether the email changed, and
 * Failure splits into Rejected and Pending singletons.
 */
package com.galtetia.myresource.users.update.domain

import kotlinx.parcelize.Parcelize

sealed class UpdateResult : UpdateUserEvent() {

    @Parcelize
    data class Success(val emailChanged: Boolean) : UpdateResult()

    sealed class Failure : UpdateResult() {

        @Parcelize
        object Rejected : Failure()

        @Parcelize
        object Pending : Failure()
    }
}
