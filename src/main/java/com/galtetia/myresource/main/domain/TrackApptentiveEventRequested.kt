/*
 * Event wrapping an ApptentiveEvent, which it parcels as a nested Parcelable.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

data class TrackApptentiveEventRequested(
    val event: ApptentiveEvent) : MainDomainEvent() {
    class TrackApptentiveEventRequestedCreator : Parcelable.Creator<TrackApptentiveEventRequested> {
        /**
         * Resolves the nested type through this class's class loader; the !! throws if the parcel
         * holds null in this slot.
         */
        override fun createFromParcel(parcel: Parcel) = TrackApptentiveEventRequested(
            parcel.readParcelable(TrackApptentiveEventRequested::class.java.classLoader)!!)

        override fun newArray(size: Int) : Array<TrackApptentiveEventRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Passes the caller's flags through to the nested write.
        out.writeParcelable(event, flags)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<TrackApptentiveEventRequested> = TrackApptentiveEventRequestedCreator()
    }
}
