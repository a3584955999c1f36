/*
 * Two singleton events report whether a resend succeeded or failed. The reducer maps success to a
 * Finished loading state that holds ResendEmailState, and failure to an Error state.
 */
package com.galtetia.myresource.email.verify.domain

import android.os.Parcel
import android.os.Parcelable

sealed class ResendEmailResult : VerifyEmailEvent() {
    object ResendEmailSuccess : ResendEmailResult() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResendEmailSuccess> {
            // Returning the existing object instead of a new one keeps the reducer's when branches
            // matching after a round trip.
            override fun createFromParcel(parcel: Parcel): ResendEmailSuccess {
                parcel.readInt() // == 1
                return ResendEmailSuccess
            }

            override fun newArray(size: Int): Array<ResendEmailSuccess?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    object ResendEmailFailure : ResendEmailResult() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResendEmailFailure> {
            override fun createFromParcel(parcel: Parcel): ResendEmailFailure {
                parcel.readInt() // == 1
                return ResendEmailFailure
            }

            override fun newArray(size: Int): Array<ResendEmailFailure?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }
}
