/*
 * Data-free value held by LoadingState.Finished after a successful resend. It writes one marker
 * int, and reading it back returns the single instance.
 */
package com.galtetia.myresource.email.verify.domain

import android.os.Parcel
import android.os.Parcelable

object ResendEmailState : Parcelable {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ResendEmailState> {
        override fun createFromParcel(parcel: Parcel): ResendEmailState {
            parcel.readInt() // == 1
            return ResendEmailState
        }

        override fun newArray(size: Int): Array<ResendEmailState?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
