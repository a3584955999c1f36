/*
 * Holds the screen state for the option, its request progress and error, two stored reminders and
 * two availability flags. It is Parcelable so the state can be saved and restored. writeToParcel
 * and createFromParcel must handle the fields in the same order. Each nullable Boolean is encoded
 * as a presence int, followed by its value only when it is present.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.deprecated.data.LocalNotifications

data class DordeNexModel(
    val dordeNexInProgress: Boolean = false,
    val dordeNex: Boolean? = null,
    val dordeNexError: Boolean = false,
    val solidWasteReminder: LocalNotifications? = null,
    val recyclingReminder: LocalNotifications? = null,
    val notificationsAvailable: Boolean? = null,
    val remindersAvailable: Boolean? = null
) : Model, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (dordeNexInProgress) 1 else 0)
        // A null value is written as a single 0 and a set value as 1 followed by the value, so
        // false becomes 1,0 and true becomes 1,1.
        when (dordeNex) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (dordeNex) 1 else 0)
            }
        }

        out.writeInt(if (dordeNexError) 1 else 0)
        // Reminders go through Java serialization, so a null reminder is written and restored as
        // null.
        out.writeSerializable(solidWasteReminder)
        out.writeSerializable(recyclingReminder)
        when (notificationsAvailable) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (notificationsAvailable) 1 else 0)
            }
        }
        when (remindersAvailable) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (remindersAvailable) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DordeNexModel> {
        /**
         * Arguments are read in constructor order, which matches the write order. The inner value
         * int of each nullable Boolean is read only after a nonzero presence int.
         */
        override fun createFromParcel(parcel: Parcel) = DordeNexModel(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as LocalNotifications?,
            parcel.readSerializable() as LocalNotifications?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<DordeNexModel>(size)
    }
}
