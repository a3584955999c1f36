/*
 * Parcelable event carrying whether a current-password comparison found the passwords equal.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentPasswordCompared(val isEqual: Boolean) : UpdatePasswordEvent()
