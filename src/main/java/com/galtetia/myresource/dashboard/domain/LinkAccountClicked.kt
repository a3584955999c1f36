package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

/**
 * Event the reducer maps to a DashboardErrorState effect, without changing the model.
 */
@Parcelize
object LinkAccountClicked : DashboardEvent()
