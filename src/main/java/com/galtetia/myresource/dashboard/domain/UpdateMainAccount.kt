/*
 * Dashboard effect carrying an optional account and whether it can pay.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account

data class UpdateMainAccount(
    val account: Account?,
    val ableToPay: Boolean
) : DashboardEffect()
