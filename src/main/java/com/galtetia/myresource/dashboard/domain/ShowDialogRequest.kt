// Dashboard effect that opens bill pay for the current account (named by the reducer and showPaymentHandler).
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Despite its name, accountId holds a whole Account, and equality compares that Account.
 */
data class ShowDialogRequest(
    val accountId: Account
) : DashboardEffect()
