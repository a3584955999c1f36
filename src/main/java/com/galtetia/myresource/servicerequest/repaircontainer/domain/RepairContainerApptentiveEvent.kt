/*
 * Lists the tracking events for this screen, each with its event string, and makes the enum
 * Parcelable by hand. Only the constant's name is written to the parcel, and it is read back with
 * valueOf.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class RepairContainerApptentiveEvent(override val event: String): ApptentiveEvent {
    Submit("repair_container_submit"),
    BackPressed("repair_container_back");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RepairContainerApptentiveEvent> {
        override fun createFromParcel(parcel: Parcel): RepairContainerApptentiveEvent {
            // This throws if the parcel holds null, and valueOf throws on a name that is not a
            // constant here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RepairContainerApptentiveEvent?> {
            return arrayOfNulls(size)
        }
    }
}
