// Dashboard effect that opens auto pay for the current account (named by the reducer and showAutoPayHandler).
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account

/**
 * A data class, so two requests are equal exactly when their accounts are equal.
 */
data class OpenPageRequest(
    val currentAccount: Account
) : DashboardEffect()
