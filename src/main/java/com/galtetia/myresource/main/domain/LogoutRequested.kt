/*
 * Singleton event carried across Parcels as a single int that the creator reads and drops before
 * returning the object itself.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object LogoutRequested : MainDomainEvent() {
    class LogoutRequestedCreator : Parcelable.Creator<LogoutRequested> {
        override fun createFromParcel(parcel: Parcel) : LogoutRequested {
            parcel.readInt()
            return LogoutRequested
        }

        override fun newArray(size: Int) : Array<LogoutRequested?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<LogoutRequested> = LogoutRequestedCreator()
}
