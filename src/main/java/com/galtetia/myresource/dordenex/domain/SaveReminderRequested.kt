/*
 * Event carrying the chosen days, date, time and frequency text for saving a reminder. The reducer
 * parses the date and time, so they must match its formatters.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

data class SaveReminderRequested(
    val selectedDays: List<String>,
    val date: String,
    val time: String,
    val frequency: String
) : ReminderEvent(), Parcelable {
    /**
     * Reads the list and then three strings in writeToParcel's order. The casts throw if any of
     * them comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as List<String>,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String
    ) {
    }

    /**
     * The order of these writes defines the parcel layout that the constructor above depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(selectedDays)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(frequency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveReminderRequested> {
        override fun createFromParcel(parcel: Parcel): SaveReminderRequested {
            return SaveReminderRequested(parcel)
        }

        override fun newArray(size: Int): Array<SaveReminderRequested?> {
            return arrayOfNulls(size)
        }
    }
}
