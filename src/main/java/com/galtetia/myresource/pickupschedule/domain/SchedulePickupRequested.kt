/*
 * Pickup event that carries one ContainerId and parcels nothing but that id's own parcel data. The
 * creator rebuilds the id with the creator it gets for ContainerId.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.ContainerId

/**
 * The internal constructor limits direct construction to this module.
 */
data class SchedulePickupRequested internal constructor(
    val containerId: ContainerId
) : PickupEvent(), Parcelable {

    override fun describeContents() = 0

    private class SchedulePickupRequestedCreator : Parcelable.Creator<SchedulePickupRequested> {

        override fun newArray(size: Int) = arrayOfNulls<SchedulePickupRequested>(size)

        override fun createFromParcel(parcel: Parcel) = SchedulePickupRequested(
            containerId = creatorOf(ContainerId::class.java).createFromParcel(parcel)
        )

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulePickupRequested> = SchedulePickupRequestedCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        containerId.writeToParcel(out, flags)
    }

}
