/*
 * Dashboard effect naming an external page to open, together with the current account, which may
 * be null.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.ExternalPage

data class ShowExternalPage(
    val externalPage: ExternalPage,
    val currentAccount: Account?
) : DashboardEffect()
