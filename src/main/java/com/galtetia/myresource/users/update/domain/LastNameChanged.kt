/*
 * Parcelable update-user event carrying the edited last name, which may be null.
 */
package com.galtetia.myresource.users.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class LastNameChanged(val lastName: String?) : UpdateUserEvent()
