/*
 * Parcelable event carrying two nullable strings: a password and its verification copy.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewPasswordChanged(val password: String?, val verifyPassword: String?) :
    UpdatePasswordEvent()
