/*
 * Defines an event with no data that comes back from parceling as the same singleton. Writing
 * stores one marker int, and reading consumes that int before returning the single instance.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object CancelRemove : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<CancelRemove> {
        override fun createFromParcel(source: Parcel): CancelRemove {
            source.readInt()
            return CancelRemove
        }

        override fun newArray(size: Int): Array<out CancelRemove?> = arrayOfNulls(size)
    }
}
