/*
 * Parcels the singleton resume event as one int marker. On reading it consumes that int and
 * returns the same object, so the event keeps its identity after a parcel round trip.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.pickupschedule.domain.PickupEvent as PickupScheduleEvent

object ResumeEvent: PickupScheduleEvent() {
    @JvmField val CREATOR: Parcelable.Creator<ResumeEvent> = ResumeEventCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeInt(1)
    }

    class ResumeEventCreator : Parcelable.Creator<ResumeEvent> {
        override fun createFromParcel(parcel: Parcel): ResumeEvent {
            parcel.readInt()
            return ResumeEvent
        }

        override fun newArray(size: Int): Array<ResumeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
