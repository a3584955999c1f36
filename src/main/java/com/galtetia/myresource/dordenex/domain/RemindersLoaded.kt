/*
 * Event that carries both loaded reminders, either of which may be absent, plus an availability
 * flag. It can be sent through a Parcel.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.deprecated.data.LocalNotifications

data class RemindersLoaded(
    val solidWasteReminder: LocalNotifications?,
    val recyclingReminder: LocalNotifications?,
    val remindersAvailable: Boolean
) : DordeNexEvent(), Parcelable {
    /**
     * Reads the two serialized notifications and the flag in the same order writeToParcel writes
     * them. A null reminder comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalNotifications?,
        parcel.readSerializable() as LocalNotifications?,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(solidWasteReminder)
        parcel.writeSerializable(recyclingReminder)
        // Encoded as 1 or 0. Reading treats any nonzero value as true.
        parcel.writeInt(if (remindersAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemindersLoaded> {
        override fun createFromParcel(parcel: Parcel): RemindersLoaded {
            return RemindersLoaded(parcel)
        }

        override fun newArray(size: Int): Array<RemindersLoaded?> {
            return arrayOfNulls(size)
        }
    }
}
