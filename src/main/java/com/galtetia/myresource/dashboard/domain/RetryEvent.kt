/*
 * Dashboard retry signal held as one shared object. Its Parcel form is a lone int that the creator
 * consumes, so unparceling never makes a second instance.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable

object RetryEvent : DashboardEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = RetryEventCreator()

    class RetryEventCreator : Parcelable.Creator<RetryEvent> {

        override fun createFromParcel(parcel: Parcel): RetryEvent {
            parcel.readInt()
            return RetryEvent
        }

        override fun newArray(size: Int): Array<RetryEvent?> {
            return arrayOfNulls(size)
        }
    }
}
