/*
 * Wraps a user id string and parcels it as that one string; reading asserts it is non-null, so a
 * null value in the parcel throws.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class UserId(val value: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserId> {
        override fun createFromParcel(parcel: Parcel): UserId {
            return UserId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserId?> {
            return arrayOfNulls(size)
        }
    }
}
