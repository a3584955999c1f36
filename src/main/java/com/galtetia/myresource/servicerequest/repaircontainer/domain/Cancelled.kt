/*
 * A singleton cancel event that can be parcelled: it writes one int marker, and its creator reads
 * that int and returns the same object.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

object Cancelled : RepairContainerEvent() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(0x1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CancelledCreator : Parcelable.Creator<Cancelled> {
        override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): Cancelled? {
            // The marker is read and dropped only to keep the parcel position in step with what
            // writeToParcel wrote.
            parcel.readInt()
            return Cancelled
        }
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Cancelled> = CancelledCreator()
}
