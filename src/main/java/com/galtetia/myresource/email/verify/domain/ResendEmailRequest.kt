/*
 * Singleton event that sets resendEmailState to in progress and dispatches the ResendEmail effect.
 * Parceling writes one marker int, and reading consumes it and returns the same instance.
 */
package com.galtetia.myresource.email.verify.domain

import android.os.Parcel
import android.os.Parcelable

object ResendEmailRequest : VerifyEmailEvent() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ResendEmailRequest> {
        override fun createFromParcel(parcel: Parcel): ResendEmailRequest {
            parcel.readInt() // == 1
            return ResendEmailRequest
        }

        override fun newArray(size: Int): Array<ResendEmailRequest?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
