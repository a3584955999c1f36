/*
 * Event carrying the chosen bank account type as free text, possibly null.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountTypeChanged constructor(val bankAccountType: String?) : AddPaymentMethodEvent()
