/*
 * Event carrying the card number as a nullable string with no validation.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardNumberChanged constructor(val cardNumber: String?) : AddPaymentMethodEvent()
