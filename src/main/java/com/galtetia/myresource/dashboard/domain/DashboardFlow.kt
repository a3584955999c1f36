package com.galtetia.myresource.dashboard.domain

import com.spotify.mobius.First
import com.galtetia.myresource.dashboard.domain.DashboardLoadingState as LoadDashboard
import com.galtetia.myresource.dashboard.domain.DashboardEmptyState as CheckNotifications
object DashboardFlow {

    /**
     * Passes the model and a set holding LoadDashboard and CheckNotifications to First.first.
     */
    fun firstStep(model: DashboardModel) = First.first(
        model,
        setOf(LoadDashboard, CheckNotifications)
    )

}
