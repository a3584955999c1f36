/*
 * Event carrying the edited bank account number as a nullable string, unparsed.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountNumberChanged constructor(val bankAccountNumber: String?) : AddPaymentMethodEvent()
