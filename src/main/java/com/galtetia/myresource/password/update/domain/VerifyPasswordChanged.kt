/*
 * Carries the verify-password field text as an event that Android can parcel as a single nullable
 * string.
 */
package com.galtetia.myresource.password.update.domain

import android.os.Parcel
import android.os.Parcelable

data class VerifyPasswordChanged(val password: String?) : UpdatePasswordEvent(),
    Parcelable {
    class VerifyPasswordChangedCreator : Parcelable.Creator<VerifyPasswordChanged> {
        /**
         * readString may return null, and that null goes straight into the event, matching the
         * nullable value written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VerifyPasswordChanged = VerifyPasswordChanged(parcel.readString())

        override fun newArray(size: Int): Array<VerifyPasswordChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPasswordChanged> = VerifyPasswordChangedCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
    }
}
