/*
 * Parcelable singleton event in the link-account event stream, carrying no data.
 */
package com.galtetia.myresource.account.link.address.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object AcknowledgedEffect : LinkAccountEvent()
