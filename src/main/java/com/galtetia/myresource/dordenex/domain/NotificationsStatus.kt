/*
 * Event reporting whether notifications are available, with null allowed. It is parceled as a
 * presence int followed by the value.
 */
package com.galtetia.myresource.dordenex.domain

import android.os.Parcel
import android.os.Parcelable

data class NotificationsStatus(val available: Boolean?) : DordeNexEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The presence 1 is written inside the when before the outer writeInt receives the value.
        // A non-null value therefore writes 1 and then the value (true gives 1,1), while null
        // writes only 0.
        out.writeInt(
            when (available) {
                null -> 0
                else -> {
                    out.writeInt(1)
                    if (available) 1 else 0
                }
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<NotificationsStatus> {
        override fun createFromParcel(parcel: Parcel) = NotificationsStatus(
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<NotificationsStatus>(size)
    }
}
