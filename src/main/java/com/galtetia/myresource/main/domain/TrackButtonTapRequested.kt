/*
 * Event holding a button's text, parcelled as a single string.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

data class TrackButtonTapRequested(
    val text: String) : MainDomainEvent() {
    class TrackButtonTapRequestedCreator : Parcelable.Creator<TrackButtonTapRequested> {
        /**
         * The !! throws if the string read back is null, which writeToParcel never produces
         * because text is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = TrackButtonTapRequested(
            parcel.readString()!!)

        override fun newArray(size: Int) : Array<TrackButtonTapRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Single field, so the creator reads exactly this one string.
        out.writeString(text)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<TrackButtonTapRequested> = TrackButtonTapRequestedCreator()
    }
}
