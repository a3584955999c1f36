/*
 * Routes taken after a failed verification, either retry or cancel. They are nested sealed
 * classes, so they still count as update-user actions.
 */
package com.galtetia.myresource.users.update.domain

sealed class VerificationRoute : UpdateUserAction() {
    sealed class FailedVerificationRoute : VerificationRoute() {
        object RetryRoute: FailedVerificationRoute()
        object CancelRoute: FailedVerificationRoute()
    }
}
