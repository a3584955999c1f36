/*
 * Stateless event singleton made Parcelable. It writes one marker int, and reading returns the
 * same object after consuming that int.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

object TurnOnRemindersRequested : DordeNexEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class TurnOnRemindersRequestedCreator : Parcelable.Creator<TurnOnRemindersRequested> {
        override fun createFromParcel(parcel: Parcel) =
            TurnOnRemindersRequested.apply { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<TurnOnRemindersRequested>(size)
    }

    @JvmField
    val CREATOR = TurnOnRemindersRequestedCreator()
}
