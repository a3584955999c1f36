/*
 * Event carrying the cardholder name as typed; the value may be null.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardholderNameChanged constructor(val cardholderName: String?) : AddPaymentMethodEvent()
