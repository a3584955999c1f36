/*
 * Defines a field-free event singleton that can be parceled. Its parcel form is one marker int,
 * which the creator consumes before returning the same object.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object ReloadAccounts : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ReloadAccounts> {
        override fun createFromParcel(source: Parcel): ReloadAccounts = source.run {
            readInt()
            ReloadAccounts
        }

        override fun newArray(size: Int): Array<out ReloadAccounts?> = arrayOfNulls(size)
    }
}
