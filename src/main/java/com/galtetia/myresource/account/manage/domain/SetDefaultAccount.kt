package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Singleton event, written to a parcel as one int marker.
 */
object SetDefaultAccount : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SetDefaultAccount> {
        override fun createFromParcel(source: Parcel): SetDefaultAccount {
            // The marker is read only to advance the parcel, and its value is not checked.
            source.readInt()
            return SetDefaultAccount
        }

        override fun newArray(size: Int): Array<out SetDefaultAccount?> = arrayOfNulls(size)
    }
}
