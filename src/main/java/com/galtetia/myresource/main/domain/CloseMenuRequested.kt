/*
 * Singleton event whose parcel form is a single placeholder int; createFromParcel reads it back
 * and returns the one shared instance.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object CloseMenuRequested : MainDomainEvent() {
    class CloseMenuRequestedCreator : Parcelable.Creator<CloseMenuRequested> {
        override fun createFromParcel(parcel: Parcel) : CloseMenuRequested {
            parcel.readInt()
            return CloseMenuRequested
        }

        override fun newArray(size: Int) : Array<CloseMenuRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<CloseMenuRequested> = CloseMenuRequestedCreator()
}
