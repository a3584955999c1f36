/*
 * Action carrying the edited names, email, optional phones and a flag saying whether the email
 * changed.
 */
package com.galtetia.myresource.users.update.domain

data class UpdateUser(
    val firstName: String,
    val lastName: String,
    val email: String,
    val primaryPhone: String?,
    val mobilePhone: String?,
    val emailChanged: Boolean
) : UpdateUserAction()
