/*
 * Event carrying the edited display name for a card payment method.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardPaymentNameChanged constructor(val cardPaymentName: String?) : AddPaymentMethodEvent()
