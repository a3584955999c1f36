/*
 * Singleton refresh event; parcelling stores a single int and unparcelling returns the same
 * object, so identity checks still match.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

object RefreshRequested : PickupEvent() {
    @JvmField
    val CREATOR = RefreshRequestedCreator()

    class RefreshRequestedCreator : Parcelable.Creator<RefreshRequested> {
        override fun createFromParcel(source: Parcel): RefreshRequested {
            // Consumes the int written below so later reads from the same parcel stay aligned.
            source.readInt()
            return RefreshRequested
        }

        override fun newArray(size: Int): Array<RefreshRequested?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
