/*
 * Lists the reminder screen's save and back-press events, each carrying the event string
 * ApptentiveEvent requires. They are made Parcelable by writing only the constant's name, which
 * the nested creator maps back to the same constant with valueOf.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class ReminderApptentiveEvent(override val event: String): ApptentiveEvent {

    SaveRecyclingReminder("save_reminder_recycling"),
    SaveSolidWasteReminder("save_reminder_solid_waste"),
    RecyclingBackPressed("save_reminder_recycling_back"),
    SolidWasteBackPressed("save_reminder_solid_waste_back"),

    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ApptentiveEventCreator: Parcelable.Creator<ReminderApptentiveEvent> {
        /**
         * Throws if the parcel holds null or a name no constant has, since both the !! and valueOf
         * fail on those.
         */
        override fun createFromParcel(parcel: Parcel): ReminderApptentiveEvent = ReminderApptentiveEvent.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<ReminderApptentiveEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReminderApptentiveEvent> = ApptentiveEventCreator()
    }
}
