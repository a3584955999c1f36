/*
 * Parcelable event carrying a new state value, which may be null.
 */
package com.galtetia.myresource.account.link.address.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class StateChanged(val state: String?) : LinkAccountEvent()
