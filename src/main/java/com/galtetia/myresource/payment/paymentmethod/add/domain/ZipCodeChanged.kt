/*
 * Event carrying the zip code as a nullable string, not parsed to a number.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ZipCodeChanged constructor(val zipCode: String?) : AddPaymentMethodEvent()
