/*
 * Immutable state for one reminder screen. It holds the reminder type, the loaded notification, a
 * display status and a flag for when no days are selected. It can be written to and rebuilt from a
 * Parcel.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.deprecated.data.LocalNotifications

data class ReminderModel(
    val type: Reminder,
    val reminder: LocalNotifications? = null,
    val status: String? = null,
    val missingDayError: Boolean = false
) : Model, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. An unknown type name makes
     * valueOf throw, and any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        Reminder.valueOf(parcel.readString() as String),
        parcel.readSerializable() as LocalNotifications?,
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(reminder)
        parcel.writeString(status)
        parcel.writeInt(if (missingDayError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework finds it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ReminderModel> {
        override fun createFromParcel(parcel: Parcel): ReminderModel {
            return ReminderModel(parcel)
        }

        override fun newArray(size: Int): Array<ReminderModel?> {
            return arrayOfNulls(size)
        }
    }
}
