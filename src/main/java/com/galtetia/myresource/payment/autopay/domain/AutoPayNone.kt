/*
 * Declares None, a parcelable singleton AutoPayEvent that carries no data.
 */
package com.galtetia.myresource.payment.autopay.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object None : AutoPayEvent()
