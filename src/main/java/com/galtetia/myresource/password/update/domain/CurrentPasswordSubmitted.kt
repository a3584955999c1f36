/*
 * Parcelable event holding a nullable password that only the class itself can read.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentPasswordSubmitted(private val password: String?) : UpdatePasswordEvent()
