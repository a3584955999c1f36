/*
 * Dashboard events reporting the outcome of a paperless save: Success carries the resulting
 * paperless value, while Dismissed carries nothing, and both are Parcelable.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SavePaperlessResult : DashboardEvent() {
    @Parcelize
    data class Success(val paperless: Boolean) : SavePaperlessResult(), Parcelable
    @Parcelize
    object Dismissed : SavePaperlessResult(), Parcelable
}
