/*
 * Parcelable event carrying a new zip code value, which may be null.
 */
package com.galtetia.myresource.account.link.address.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ZipCodeChanged(val zipCode: String?) : LinkAccountEvent()
