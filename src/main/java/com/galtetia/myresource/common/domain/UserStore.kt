package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single

interface UserStore {
    /** Gets current [User]. */
    // TODO - should this be using Single vs Observable?
    fun get(refresh: Boolean = false): Single<Result<User>>

    /** Updates current [User]. */
    fun update(firstName: String, lastName: String, email: String, primaryPhone: String?, mobilePhone: String?): Single<UpdateResult>

    /** Clears the current [User] */
    fun clear(): Completable

    /**
     * Both levels are sealed, so a when can cover every result without an else branch.
     */
    sealed class UpdateResult {
        object Success : UpdateResult()

        sealed class Error : UpdateResult() {
            object AlreadyRegistered : Error()
            /**
             * throwable stays null when no cause is available.
             */
            data class Unknown(val throwable: Throwable? = null) : Error()
        }
    }

}
