/*
 * Singleton event for the preferences request, parcelled as one int marker and restored as the
 * same shared instance.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

object ShowPreferencesRequested : PickupEvent() {
    @JvmField
    val CREATOR = ShowPreferencesRequestedCreator()

    class ShowPreferencesRequestedCreator : Parcelable.Creator<ShowPreferencesRequested> {
        override fun createFromParcel(source: Parcel): ShowPreferencesRequested {
            // Reads and drops the marker written by writeToParcel so the parcel position stays
            // correct for later data.
            source.readInt()
            return ShowPreferencesRequested
        }

        override fun newArray(size: Int): Array<ShowPreferencesRequested?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
