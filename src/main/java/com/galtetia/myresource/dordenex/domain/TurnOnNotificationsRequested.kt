/*
 * Stateless event singleton made Parcelable. It writes one marker int, and createFromParcel
 * consumes that int and returns the same object instead of a new instance.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

object TurnOnNotificationsRequested : DordeNexEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class TurnOnNotificationsRequestedCreator : Parcelable.Creator<TurnOnNotificationsRequested> {
        override fun createFromParcel(parcel: Parcel) =
            TurnOnNotificationsRequested.apply { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<TurnOnNotificationsRequested>(size)
    }

    @JvmField
    val CREATOR = TurnOnNotificationsRequestedCreator()
}
