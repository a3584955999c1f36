/*
 * Parameterless refresh signal for the dashboard, held as a singleton event. It crosses a Parcel
 * as a single placeholder int, which reading skips before returning the same object.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable

object RefreshEvent : DashboardEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Keep this paired with the one readInt in the creator.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = RefreshEventCreator()

    class RefreshEventCreator : Parcelable.Creator<RefreshEvent> {

        override fun createFromParcel(parcel: Parcel): RefreshEvent {
            parcel.readInt()
            return RefreshEvent
        }

        override fun newArray(size: Int): Array<RefreshEvent?> {
            return arrayOfNulls(size)
        }
    }
}
