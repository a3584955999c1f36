/*
 * An event carrying a ContainerId. writeToParcel passes the id's own writeToParcel the same
 * parcel, and the nested creator rebuilds the id with its generated parcelize creator. Both sides
 * therefore rely on the id's field layout alone, with no extra header.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galtetia.myresource.common.domain.ContainerId

data class ChangeContainerRequested(val containerId: ContainerId) : SylaDorEvent(), Parcelable {

    class ContainerRequestCreator : Parcelable.Creator<ChangeContainerRequested> {
        override fun createFromParcel(parcel: Parcel): ChangeContainerRequested {
            // Uses the creator directly rather than readParcelable, because writeToParcel writes
            // no class name in front of the id.
            return ChangeContainerRequested(parcelableCreator<ContainerId>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChangeContainerRequested?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        containerId.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeContainerRequested> = ContainerRequestCreator()
    }
}
