// Navigation effect: bill pay for the account.
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Opens bill pay for this account; showBillPayHandler handles it.
 */
data class ShowBillPay(val account: Account) : AutoPayEffect()
