/*
 * Dashboard effect carrying an account id and the paperless value to store for that account.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.AccountId

data class SavePaperlessOption(
    val accountId: AccountId,
    val paperless: Boolean
) : DashboardEffect()
