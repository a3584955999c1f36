package com.galtetia.myresource.dashboard.domain

/**
 * A single DashboardEffect value without data, so it compares equal only to itself.
 */
object DashboardReadyState : DashboardEffect()
