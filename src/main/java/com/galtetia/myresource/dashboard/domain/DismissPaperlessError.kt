package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

/**
 * Event the reducer answers by clearing paperlessError, leaving other fields unchanged.
 */
@Parcelize
object DismissPaperlessError : DashboardEvent()
