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
data class ReportSylaDorRequested internal constructor(val containerId: ContainerId) : PickupEvent(), Parcelable {
    override fun describeContents() = 0

    private class ReportSylaDorRequestedCreator : Parcelable.Creator<ReportSylaDorRequested> {
        override fun newArray(size: Int) = arrayOfNulls<ReportSylaDorRequested>(size)
        override fun createFromParcel(parcel: Parcel) = ReportSylaDorRequested(
            containerId = creatorOf(ContainerId::class.java).createFromParcel(parcel)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportSylaDorRequested> = ReportSylaDorRequestedCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        containerId.writeToParcel(out, flags)
    }

}
