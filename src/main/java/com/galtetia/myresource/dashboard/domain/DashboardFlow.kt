package com.galtetia.myresource.dashboard.domain

import com.spotify.mobius.First as f_2
import com.galtetia.myresource.dashboard.domain.DashboardLoadingState as LoadDashboard
import com.galtetia.myresource.dashboard.domain.DashboardEmptyState as CheckNotifications
object DashboardFlow {

    /**
     * Passes the model and a set holding LoadDashboard and CheckNotifications to f_2.first.
     */
    fun firstStep(model: DashboardModel) = f_2.first(
        model,
        setOf(LoadDashboard, CheckNotifications)
    )

}
