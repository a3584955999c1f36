/*
 * Defines a singleton manage-account event with no payload that can go through a Parcel. It writes
 * a single marker int, and reading discards that int and yields the one instance.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object RemoveAccount : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<RemoveAccount> {
        override fun createFromParcel(source: Parcel): RemoveAccount {
            source.readInt()
            return RemoveAccount
        }

        override fun newArray(size: Int): Array<out RemoveAccount?> = arrayOfNulls(size)
    }
}
