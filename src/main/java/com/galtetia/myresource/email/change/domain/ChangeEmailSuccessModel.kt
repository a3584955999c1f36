/*
 * Parcelable screen model holding the loaded email, which stays null until EmailAddressLoaded sets
 * it.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeEmailSuccessModel(
    val email: String? = null
) : Model
