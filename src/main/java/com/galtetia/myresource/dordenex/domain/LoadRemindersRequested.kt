/*
 * Stateless event singleton made Parcelable. writeToParcel writes a marker int. Reading consumes
 * that int and returns the same object, so identity and equality survive a parcel round trip.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

object LoadRemindersRequested : DordeNexEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class LoadRemindersRequestedCreator : Parcelable.Creator<LoadRemindersRequested> {
        override fun createFromParcel(parcel: Parcel) =
            LoadRemindersRequested.apply { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<LoadRemindersRequested>(size)
    }

    @JvmField
    val CREATOR = LoadRemindersRequestedCreator()
}
