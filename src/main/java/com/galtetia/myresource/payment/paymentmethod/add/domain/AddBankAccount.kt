/*
 * Carries every value needed to add a bank account as one immutable effect; being a data class, it
 * compares by all nine fields.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

data class AddBankAccount(
        val bankAccountType: String,
        val firstName: String,
        val lastName: String,
        val accountHolderName: String,
        val bankPaymentName: String,
        val routingNumber: String,
        val bankAccountNumber: String,
        val bankName: String,
        val default: Boolean
) :
        AddPaymentMethodEffect()
