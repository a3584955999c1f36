/*
 * Defines a parcelable singleton event that carries no data. Serialization writes one marker int,
 * and deserialization reads that int to keep the parcel aligned, then returns the same object.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object SetDefaultAccount : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SetDefaultAccount> {
        override fun createFromParcel(source: Parcel): SetDefaultAccount = source.run {
            readInt()
            SetDefaultAccount
        }

        override fun newArray(size: Int): Array<out SetDefaultAccount?> = arrayOfNulls(size)
    }
}
