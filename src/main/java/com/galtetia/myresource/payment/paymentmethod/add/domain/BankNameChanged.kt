/*
 * Event carrying the bank name as typed; null is allowed here.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankNameChanged constructor(val bankName: String?) : AddPaymentMethodEvent()
