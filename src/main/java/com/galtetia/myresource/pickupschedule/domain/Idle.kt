/*
 * Stateless pickup event kept as a singleton; its parcel holds one placeholder int that the
 * creator reads and discards before returning the same Idle instance.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

object Idle : PickupEvent(), Parcelable {
    override fun describeContents() = 0

    private class IdleCreator : Parcelable.Creator<Idle> {
        override fun createFromParcel(parcel: Parcel): Idle {
            parcel.readInt()
            return Idle
        }

        override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Idle> = IdleCreator()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
