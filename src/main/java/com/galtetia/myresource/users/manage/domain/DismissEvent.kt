/*
 * Singleton dismiss event whose manual parcelling writes one int and reads it back in
 * createFromParcel, returning the same DismissEvent instance so deserialising never creates
 * another object.
 */
package com.galtetia.myresource.users.manage.domain

import android.os.Parcel
import android.os.Parcelable

object DismissEvent : ManageEvent() {
    @JvmField
    val CREATOR =
            object : Parcelable.Creator<DismissEvent> {
                override fun newArray(size: Int): Array<DismissEvent?> = arrayOfNulls(size)
                override fun createFromParcel(parcel: Parcel) = DismissEvent.also { parcel.readInt() }
            }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
