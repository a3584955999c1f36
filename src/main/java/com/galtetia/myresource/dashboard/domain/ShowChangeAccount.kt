/*
 * Dashboard effect holding the current account and the list of partial accounts to offer when the
 * account is changed.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User

data class ShowChangeAccount(
    val currentAccount: Account,
    val accounts: List<User.PartialAccount>
) : DashboardEffect()
