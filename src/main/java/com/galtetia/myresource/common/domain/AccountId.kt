/*
 * Wraps an account identifier string and parcels it as that single string.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class AccountId(val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountId> {
        override fun createFromParcel(parcel: Parcel): AccountId {
            // The parcel must contain a non-null string here, as written by writeToParcel.
            return AccountId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountId?> {
            return arrayOfNulls(size)
        }
    }
}
