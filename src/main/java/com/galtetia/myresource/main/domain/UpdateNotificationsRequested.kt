/*
 * Event carrying one Boolean, written to a Parcel as a 1 or 0 int.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdateNotificationsRequested(
    val notifications: Boolean) : MainDomainEvent() {
    class UpdateNotificationsRequestedCreator : Parcelable.Creator<UpdateNotificationsRequested> {
        /**
         * Decodes by a nonzero test: 1 gives true and 0 gives false, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateNotificationsRequested(
            parcel.readInt() != 0)

        override fun newArray(size: Int) : Array<UpdateNotificationsRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (notifications) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<UpdateNotificationsRequested> = UpdateNotificationsRequestedCreator()
    }
}
