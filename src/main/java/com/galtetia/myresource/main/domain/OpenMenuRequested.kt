/*
 * Stateless singleton event; its parcel form is one placeholder int, and the creator hands back
 * the same object, so identity checks still hold after a round trip.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object OpenMenuRequested : MainDomainEvent() {
    class OpenMenuRequestedCreator : Parcelable.Creator<OpenMenuRequested> {
        override fun createFromParcel(parcel: Parcel) : OpenMenuRequested {
            parcel.readInt()
            return OpenMenuRequested
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int) : Array<OpenMenuRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<OpenMenuRequested> = OpenMenuRequestedCreator()
}
