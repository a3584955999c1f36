/*
 * Singleton event that parcels as one marker int; its creator reads that int and returns the same
 * object.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

object Dismissed : LinkAccountEvent() {
    override fun describeContents(): Int {
        return 0
    }

    // Singleton: only a marker is written, and it is discarded on read
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Dismissed> = DismissedCreator()

    class DismissedCreator : Parcelable.Creator<Dismissed> {
        override fun createFromParcel(parcel: Parcel): Dismissed {
            // The value read is ignored; reading it only keeps the position in step with
            // writeToParcel.
            parcel.readInt()
            return Dismissed
        }

        override fun newArray(size: Int): Array<Dismissed?> {
            return arrayOfNulls(size)
        }
    }
}
