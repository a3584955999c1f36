package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

/**
 * Carries the chosen paperless flag; the reducer drops it while a save runs.
 */
@Parcelize
data class PaperlessOptionChanged(val paperless: Boolean) : DashboardEvent()
