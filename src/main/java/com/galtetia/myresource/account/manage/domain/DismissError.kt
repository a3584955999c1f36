/*
 * Defines a singleton event with no state, made Parcelable so it can be saved and restored. One
 * marker int is written, then read and discarded before the existing instance is returned.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object DismissError : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DismissError> {
        override fun createFromParcel(source: Parcel): DismissError {
            source.readInt()
            return DismissError
        }

        override fun newArray(size: Int): Array<out DismissError?> = arrayOfNulls(size)
    }
}
