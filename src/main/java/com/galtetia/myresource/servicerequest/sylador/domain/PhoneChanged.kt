package com.galtetia.myresource.servicerequest.sylador.domain

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/**
 * Represents an event where the user has changed their phone number input.
 *
 * @property phoneNumber The updated phone number entered by the user.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PhoneChanged(
	val phoneNumber: String?
) : SylaDorEvent()
