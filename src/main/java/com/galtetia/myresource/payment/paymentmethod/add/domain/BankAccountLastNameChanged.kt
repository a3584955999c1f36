/*
 * Event carrying the bank account last name as edited; it may be null.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountLastNameChanged constructor(val lastName: String?) : AddPaymentMethodEvent()
