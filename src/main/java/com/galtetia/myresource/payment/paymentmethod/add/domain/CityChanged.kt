/*
 * Event carrying the edited city of the address; null is allowed.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CityChanged constructor(val city: String?) : AddPaymentMethodEvent()
