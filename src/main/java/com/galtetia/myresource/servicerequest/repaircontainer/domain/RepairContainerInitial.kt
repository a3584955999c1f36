/*
 * Singleton repair-container event made Parcelable: it writes one int marker, and its creator,
 * exposed as the static CREATOR field, hands back the same object.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

public object RepairContainerInitial : RepairContainerEvent(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    public class RepairContainerInitialCreator : Parcelable.Creator<RepairContainerInitial> {
        override fun createFromParcel(parcel: Parcel): RepairContainerInitial {
            // Reads the marker that writeToParcel wrote so the parcel position stays aligned; its
            // value is ignored.
            parcel.readInt()
            return RepairContainerInitial
        }

        override fun newArray(size: Int): Array<RepairContainerInitial?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<RepairContainerInitial> =
        RepairContainerInitialCreator()
}
