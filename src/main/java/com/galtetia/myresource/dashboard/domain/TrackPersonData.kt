/*
 * Dashboard effect carrying an optional account and its autopay flag.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Account

data class TrackPersonData(
    val account: Account?,
    val autoPay: Boolean
) : DashboardEffect()
