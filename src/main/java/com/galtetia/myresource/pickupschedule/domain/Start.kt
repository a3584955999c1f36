/*
 * Stateless pickup event with a single instance. It writes one placeholder int to a parcel. Its
 * creator reads and discards that int, then returns the same instance.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

object Start : PickupEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<Start> = object : Parcelable.Creator<Start> {
        override fun createFromParcel(parcel: Parcel): Start {
            parcel.readInt()
            return Start
        }

        override fun newArray(size: Int): Array<Start?> {
            return arrayOfNulls(size)
        }
    }
}
