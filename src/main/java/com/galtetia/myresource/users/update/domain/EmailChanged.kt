/*
 * Parcelable update-user event carrying the edited email, which may be null.
 */
package com.galtetia.myresource.users.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailChanged(val email: String?) : UpdateUserEvent()
