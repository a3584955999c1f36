/*
 * Singleton event that writes one placeholder int to a Parcel; createFromParcel consumes it and
 * returns the single shared instance.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object RefreshRequested : MainDomainEvent() {
    class RefreshRequestedCreator : Parcelable.Creator<RefreshRequested> {
        override fun createFromParcel(parcel: Parcel) : RefreshRequested {
            parcel.readInt()
            return RefreshRequested
        }

        override fun newArray(size: Int) : Array<RefreshRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<RefreshRequested> = RefreshRequestedCreator()
}
