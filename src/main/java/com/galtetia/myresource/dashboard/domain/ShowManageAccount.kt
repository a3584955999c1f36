/*
 * Dashboard effect carrying the current account, which must not be null.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account

data class ShowManageAccount(
    val currentAccount: Account
) : DashboardEffect()
