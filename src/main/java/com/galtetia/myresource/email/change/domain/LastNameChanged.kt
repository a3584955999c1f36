/*
 * Change event that carries the edited last name, which the type allows to be null.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class LastNameChanged(val lastName: String?) : EmailChangeEvent()
