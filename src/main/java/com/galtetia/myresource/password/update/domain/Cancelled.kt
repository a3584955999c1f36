/*
 * Parcelable singleton event of the update-password loop, carrying no data.
 */
package com.galtetia.myresource.password.update.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Cancelled : UpdatePasswordEvent()
