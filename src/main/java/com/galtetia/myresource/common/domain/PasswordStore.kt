// Store of the signed-in user's password (implemented by PasswordStoreImpl).
package com.galtetia.myresource.common.domain

import io.reactivex.Single

interface PasswordStore {
    fun clear()

    fun get(): String

    fun put(password: String): Boolean

    /**
     * The outcome comes back as an UpdateResult inside a Single.
     */
    fun update(currentPassword: String, newPassword: String): Single<UpdateResult>

    /**
     * Sealed, so a when over UpdateResult is exhaustive: Success, or one of the two Error cases.
     * Unknown may carry a cause, or null.
     */
    sealed class UpdateResult {
        object Success : UpdateResult()

        sealed class Error : UpdateResult() {
            object UnableToUse : Error()
            data class Unknown(val throwable: Throwable? = null) : Error()
        }
    }
}
