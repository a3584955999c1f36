package com.galtetia.myresource.dashboard.domain

/**
 * An abstract DashboardEffect base that cannot be created itself, only subclassed.
 */
abstract class DashboardSubState : DashboardEffect()
