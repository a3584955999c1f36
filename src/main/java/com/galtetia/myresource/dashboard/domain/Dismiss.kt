/*
 * Parcelable singleton dashboard event, emitted when the services card's secondary button is
 * clicked.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object Dismiss : DashboardEvent(), Parcelable
