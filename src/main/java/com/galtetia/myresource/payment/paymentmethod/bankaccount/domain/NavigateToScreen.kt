// Navigation effect: back to the payment methods of the account.
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Passes the account on, so the payment-methods screen reopens for the same account.
 */
data class NavigateToScreen(val account: Account) : BankAccountEffect()
