package com.galtetia.myresource.dashboard.domain

import d9.f_2

object DashboardFlow {

    /**
     * Passes the model and a set holding LoadDashboard and CheckNotifications to f_2.c.
     */
    fun firstStep(model: DashboardModel) = f_2.c(
        model,
        setOf(LoadDashboard, CheckNotifications)
    )

}
