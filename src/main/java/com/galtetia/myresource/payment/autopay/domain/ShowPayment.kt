// Navigation effect: payment methods of the account.
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Opens the account's payment methods; showPaymentMethodsHandler handles it.
 */
data class ShowPayment(val account: Account) : AutoPayEffect()
