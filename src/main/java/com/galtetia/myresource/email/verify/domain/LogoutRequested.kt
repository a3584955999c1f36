/*
 * Singleton event that the reducer turns into the Logout effect. Parceling writes one marker int,
 * and reading consumes it and returns the same instance, so equality checks still match.
 */
package com.galtetia.myresource.email.verify.domain

import android.os.Parcel
import android.os.Parcelable

object LogoutRequested : VerifyEmailEvent() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LogoutRequested> {
        override fun createFromParcel(parcel: Parcel): LogoutRequested {
            parcel.readInt() // == 1
            return LogoutRequested
        }

        override fun newArray(size: Int): Array<LogoutRequested?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
