// Navigation effect: back to the payment methods of the account.
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Passes the account on, so the list reopens for the same account.
 */
data class ShowManagePaymentMethods(val account: Account) : CreditCardEffect()
