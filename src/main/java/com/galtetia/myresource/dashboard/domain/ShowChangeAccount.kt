package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Carries the current account with the full list to switch among.
 */
data class ShowChangeAccount(
    val currentAccount: Account,
    val accounts: List<Account>
) : DashboardEffect()
