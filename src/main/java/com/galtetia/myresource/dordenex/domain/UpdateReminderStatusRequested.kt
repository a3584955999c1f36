/*
 * Event carrying the chosen days, a time string and a frequency, the same three inputs
 * buildReminderText takes. It is parceled as a string list followed by two strings.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdateReminderStatusRequested(
    val selectedDays: List<String>,
    val time: String,
    val frequency: String
) : ReminderEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(selectedDays)
        out.writeString(time)
        out.writeString(frequency)
    }

    companion object CREATOR : Parcelable.Creator<UpdateReminderStatusRequested> {
        /**
         * Fields are read in the order they were written. The non-null casts mean a null list or
         * string in the Parcel throws here instead of producing an event.
         */
        override fun createFromParcel(parcel: Parcel) =
            UpdateReminderStatusRequested(
                parcel.createStringArrayList() as List<String>,
                parcel.readString() as String,
                parcel.readString() as String
            )

        override fun newArray(size: Int) = arrayOfNulls<UpdateReminderStatusRequested>(size)
    }
}
