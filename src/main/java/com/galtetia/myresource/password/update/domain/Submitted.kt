/*
 * Another data-free parcelable singleton event for the update-password loop.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Submitted : UpdatePasswordEvent()
