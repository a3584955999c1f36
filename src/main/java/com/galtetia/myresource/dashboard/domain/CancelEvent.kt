/*
 * Parcelable singleton dashboard event: writing stores one placeholder int, and reading consumes
 * that int and returns the same object, so identity checks still hold.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable

object CancelEvent : DashboardEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = CancelEventCreator()

    class CancelEventCreator : Parcelable.Creator<CancelEvent> {

        override fun createFromParcel(parcel: Parcel): CancelEvent {
            // Read only to keep the parcel position aligned with what writeToParcel wrote.
            parcel.readInt()
            return CancelEvent
        }

        override fun newArray(size: Int): Array<CancelEvent?> {
            return arrayOfNulls(size)
        }
    }
}
