/*
 * Sealed root for every effect the bank account loop can hand to its effect handler.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import com.galtetia.myresource.common.domain.Effect

sealed class BankAccountEffect : Effect
