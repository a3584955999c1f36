package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.ExternalPage
import kotlinx.parcelize.Parcelize

/**
 * Event carrying an ExternalPage; the reducer turns it into ShowExternalPage with the current
 * account.
 */
@Parcelize
data class ExternalPageRequested(val externalPage: ExternalPage) : DashboardEvent()
