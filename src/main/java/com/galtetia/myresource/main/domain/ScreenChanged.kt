/*
 * Screen-change event carrying five fields that it writes to a Parcel in a fixed order and reads
 * back in that same order. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present, and Booleans travel as ints.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

data class ScreenChanged(
    val title: String?,
    val section: Section?,
    val toolbar: Boolean,
    val back: Boolean?,
    val notifications: Boolean) : MainDomainEvent() {
    class ScreenChangedCreator : Parcelable.Creator<ScreenChanged> {
        /**
         * Reads must mirror writeToParcel exactly; for example, back = false is written as 1 then
         * 0, while back = null is a single 0, and a Section flag of 1 is followed by the enum name
         * that valueOf resolves.
         */
        override fun createFromParcel(parcel: Parcel) = ScreenChanged(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Section.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readInt() != 0)

        override fun newArray(size: Int) : Array<ScreenChanged?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (section == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(section.name)
        }
        out.writeInt(if (toolbar) 1 else 0)
        if (back == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (back) 1 else 0)
        }
        out.writeInt(if (notifications) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ScreenChanged> = ScreenChangedCreator()
    }
}
