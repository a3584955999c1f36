package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

/**
 * Event the reducer answers by clearing ableToPayError in the model.
 */
@Parcelize
object DismissAbleToPayError : DashboardEvent()
