/*
 * Carries the current and new password of an update request as an event, which Android can parcel
 * as two strings.
 */
package com.galtetia.myresource.password.update.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdatePasswordRequested(
    val currentPassword: String,
    val newPassword: String
) : UpdatePasswordEvent(), Parcelable  {
    class UpdatePasswordRequestedCreator : Parcelable.Creator<UpdatePasswordRequested> {
        /**
         * Reads the fields in the same order that writeToParcel writes them; the !! throws if
         * either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): UpdatePasswordRequested = UpdatePasswordRequested(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UpdatePasswordRequested?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePasswordRequested> = UpdatePasswordRequestedCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentPassword)
        out.writeString(newPassword)
    }
}
