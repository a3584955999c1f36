/*
 * Singleton event asking for the previous month, made Parcelable by writing one int marker and
 * restoring the shared instance instead of a copy.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

object PreviousMonthRequested : PickupEvent() {
    @JvmField
    val CREATOR = PreviousMonthRequestedCreator()

    class PreviousMonthRequestedCreator : Parcelable.Creator<PreviousMonthRequested> {
        override fun createFromParcel(source: Parcel): PreviousMonthRequested {
            // The marker is read and discarded only to move the parcel past what writeToParcel
            // wrote.
            source.readInt()
            return PreviousMonthRequested
        }

        override fun newArray(size: Int): Array<PreviousMonthRequested?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
