/*
 * Parcelable update-user event carrying the edited first name, which may be null.
 */
package com.galtetia.myresource.users.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstNameChanged(val firstName: String?) : UpdateUserEvent()
