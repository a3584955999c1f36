/*
 * A bank account effect that pairs a PaymentMethodId with nine account values: eight non-null
 * strings and a default flag.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import com.galtetia.myresource.common.domain.PaymentMethodId

data class UpsertBankAccount(val paymentMethodId: PaymentMethodId, val bankAccountType: String, val firstName: String, val lastName: String, val accountHolderName: String, val bankPaymentName: String, val routingNumber: String, val bankAccountNumber: String, val bankName: String, val default: Boolean) : BankAccountEffect()
