/*
 * Event carrying the edited display name for a bank payment method.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankPaymentNameChanged constructor(val bankPaymentName: String?) : AddPaymentMethodEvent()
