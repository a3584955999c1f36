// Navigation effect: add a payment method for the account.
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Passes the account on, so the add screen works on the same account.
 */
data class ShowAddPaymentMethod(val account: Account) : ManagePaymentMethodsEffect()
