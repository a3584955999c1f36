/*
 * Parcels the singleton start event as one int marker. On reading it consumes that int and returns
 * the same object, so the event keeps its identity after a parcel round trip.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.pickupschedule.domain.PickupEvent as PickupScheduleEvent

object StartEvent: PickupScheduleEvent() {
    @JvmField val CREATOR: Parcelable.Creator<StartEvent> = StartEventCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeInt(1)
    }

   class StartEventCreator : Parcelable.Creator<StartEvent> {
        override fun createFromParcel(parcel: Parcel): StartEvent {
            parcel.readInt()
            return StartEvent
        }

        override fun newArray(size: Int): Array<StartEvent?> {
            return arrayOfNulls(size)
        }
    }

}
