/*
 * Sealed base for dashboard events, so when-expressions over them can be exhaustive.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Event

sealed class DashboardEvent : Event
