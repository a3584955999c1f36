/*
 * Event holding one Boolean, newNotifications, parcelled as an int and read back by testing it
 * against zero.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdateNotificationsBadgeRequested(
    val newNotifications: Boolean) : MainDomainEvent() {
    class UpdateNotificationsBadgeRequestedCreator : Parcelable.Creator<UpdateNotificationsBadgeRequested> {
        /**
         * Any nonzero int reads as true, so the 1 written for true and the 0 written for false
         * round-trip unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateNotificationsBadgeRequested(
            parcel.readInt() != 0)

        override fun newArray(size: Int) : Array<UpdateNotificationsBadgeRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (newNotifications) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<UpdateNotificationsBadgeRequested> = UpdateNotificationsBadgeRequestedCreator()
    }
}
