/*
 * Carries the site chosen for a schedule request as a Parcelable PickupEvent, putting nothing but
 * that Site into the parcel.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.Site

data class PickupScheduleRequested(val site: Site) : PickupEvent() {
    companion object {
        @JvmField
        val CREATOR = PickupScheduleRequestedCreator()
    }

    class PickupScheduleRequestedCreator : Parcelable.Creator<PickupScheduleRequested> {
        override fun createFromParcel(source: Parcel): PickupScheduleRequested =
            PickupScheduleRequested(creatorOf(Site::class.java).createFromParcel(source))

        override fun newArray(size: Int): Array<PickupScheduleRequested?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = site.writeToParcel(dest, flags)
}
