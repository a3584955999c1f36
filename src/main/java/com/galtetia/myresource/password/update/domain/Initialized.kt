/*
 * Data-free parcelable singleton event in the update-password event hierarchy.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Initialized : UpdatePasswordEvent()
