/*
 * A singleton dismiss event that can be parcelled: it writes one int marker, and its creator
 * consumes that int and returns the same object.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

object Dismissed : RepairContainerEvent() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(0x1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class DismissedCreator : Parcelable.Creator<Dismissed> {
        override fun newArray(size: Int): Array<Dismissed?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): Dismissed? {
            // Reading the int advances past the marker so later reads from the same parcel line
            // up.
            parcel.readInt()
            return Dismissed
        }
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Dismissed> = DismissedCreator()
}
