/*
 * An event with no data that parcels as one int; the creator reads that int back and always
 * returns the same object, so identity survives a round trip.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

object BackRequested : SylaDorEvent(), Parcelable {

    class BackRequestCreator : Parcelable.Creator<BackRequested> {
        override fun createFromParcel(parcel: Parcel): BackRequested {
            // Reads the int that writeToParcel wrote, so later reads from the same parcel start in
            // the right place.
            parcel.readInt()
            return BackRequested
        }

        override fun newArray(size: Int): Array<BackRequested?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BackRequested> = BackRequestCreator()
}
