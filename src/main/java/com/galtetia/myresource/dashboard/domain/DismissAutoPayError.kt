package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

/**
 * Event the reducer answers by clearing autoPayError in the model.
 */
@Parcelize
object DismissAutoPayError : DashboardEvent()
