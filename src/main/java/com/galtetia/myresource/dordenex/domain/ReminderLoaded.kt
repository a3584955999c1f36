/*
 * Event carrying one loaded reminder, or null, which is parceled as a single Serializable.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.deprecated.data.LocalNotifications

data class ReminderLoaded(val reminder: LocalNotifications?) : ReminderEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(reminder)
    }

    companion object CREATOR : Parcelable.Creator<ReminderLoaded> {
        /**
         * Reading back one Serializable and casting to the nullable type lets a null reminder
         * round-trip as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ReminderLoaded(parcel.readSerializable() as LocalNotifications?)

        override fun newArray(size: Int) = arrayOfNulls<ReminderLoaded>(size)
    }
}
