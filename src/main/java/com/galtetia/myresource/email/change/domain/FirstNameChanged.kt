/*
 * Change event that carries the edited first name, which the type allows to be null.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstNameChanged(val firstName: String?) : EmailChangeEvent()
