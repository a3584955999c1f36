/*
 * Singleton event that parcels as one placeholder int, so unparcelling always yields the same
 * object instance.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object BackPressedRequested : MainDomainEvent() {
    class BackPressedRequestedCreator : Parcelable.Creator<BackPressedRequested> {
        override fun createFromParcel(parcel: Parcel) : BackPressedRequested {
            // Consumes the placeholder written by writeToParcel so later reads from a shared
            // parcel stay aligned.
            parcel.readInt()
            return BackPressedRequested
        }

        override fun newArray(size: Int) : Array<BackPressedRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<BackPressedRequested> = BackPressedRequestedCreator()
}
