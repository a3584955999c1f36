// Navigation effect: add a payment method for the account.
package com.galtetia.myresource.payment.billpay.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Carries the account the add-payment-method screen is opened for.
 */
data class NavigationEffect(val account: Account) : BillPayEffect()
