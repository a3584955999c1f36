/*
 * Singleton reset event for the dashboard. Since it carries no data, parceling writes one int
 * marker, and unparceling reads that int back and returns this same instance.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable

object ResetEvent : DashboardEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = ResetEventCreator()

    class ResetEventCreator : Parcelable.Creator<ResetEvent> {

        override fun createFromParcel(parcel: Parcel): ResetEvent {
            parcel.readInt()
            return ResetEvent
        }

        override fun newArray(size: Int): Array<ResetEvent?> {
            return arrayOfNulls(size)
        }
    }
}
