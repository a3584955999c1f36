/*
 * Pickup event that holds a single container id and implements Parcelable by hand. Writing hands
 * the parcel to the id's own writeToParcel. The parcel constructor reads the id back through the
 * ContainerId creator, so the event writes nothing of its own around the id.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ContainerId

data class SiteAccessRequested(val containerId: ContainerId) : PickupEvent(), Parcelable {
    constructor(parcel: Parcel) : this(
        creatorOf(ContainerId::class.java).createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        containerId.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SiteAccessRequested> {
        override fun createFromParcel(parcel: Parcel): SiteAccessRequested {
            return SiteAccessRequested(
                parcel
            )
        }

        override fun newArray(size: Int): Array<SiteAccessRequested?> {
            return arrayOfNulls(size)
        }
    }
}
