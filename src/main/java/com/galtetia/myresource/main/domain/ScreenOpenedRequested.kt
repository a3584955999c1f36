/*
 * Singleton event that parcels as a lone placeholder int and unparcels back to its one instance.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object ScreenOpenedRequested : MainDomainEvent() {
    class ScreenOpenedRequestedCreator : Parcelable.Creator<ScreenOpenedRequested> {
        override fun createFromParcel(parcel: Parcel) : ScreenOpenedRequested {
            // Discarded read that matches the int written in writeToParcel, keeping the parcel
            // cursor aligned.
            parcel.readInt()
            return ScreenOpenedRequested
        }

        override fun newArray(size: Int) : Array<ScreenOpenedRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<ScreenOpenedRequested> = ScreenOpenedRequestedCreator()
}
