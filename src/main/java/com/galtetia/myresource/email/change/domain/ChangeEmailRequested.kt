/*
 * Parcelable event that carries the submitted first name, last name and email together.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeEmailRequested(
    val firstName: String,
    val lastName: String,
    val email: String
) : EmailChangeEvent()
