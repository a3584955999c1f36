/*
 * Parcelable singleton dashboard event, emitted by the services card's primary button and the
 * scheduled-services button.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object Refresh : DashboardEvent(), Parcelable
