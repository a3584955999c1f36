/*
 * An outcome event that carries the loaded email and account flags on success, or a data-less
 * failure, for the loop's update function.
 */
package com.galtetia.myresource.email.verify.domain

import kotlinx.parcelize.Parcelize

sealed class Result2 : VerifyEmailEvent() {
    @Parcelize
    data class Success(
        val email: String,
        val invalidProfile: Boolean,
        val emailVerified: Boolean,
        val infoVerified: Boolean,
        val notifications: Boolean
    ) : Result2()

    @Parcelize
    object Failure : Result2()
}
