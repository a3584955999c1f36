/*
 * Singleton event with manual parcelling: writeToParcel stores a single int, and createFromParcel
 * consumes it and returns the existing ConfirmEvent instance, so deserialising never creates a
 * second object.
 */
package com.galtetia.myresource.users.manage.domain

import android.os.Parcel
import android.os.Parcelable

object ConfirmEvent: ManageEvent() {
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<ConfirmEvent> {
            override fun newArray(size: Int): Array<ConfirmEvent?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = ConfirmEvent.also { parcel.readInt() }
        }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
