/*
 * Idle and Loading events; the dashboard reducer ignores both, returning no change.
 */
package com.galtetia.myresource.dashboard.domain

import kotlinx.parcelize.Parcelize

sealed class DataState : DashboardEvent() {
    @Parcelize
    object Idle : DataState()
    @Parcelize
    object Loading : DataState()
}
