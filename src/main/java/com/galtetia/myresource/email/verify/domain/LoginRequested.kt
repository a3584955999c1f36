/*
 * Singleton event that the reducer turns into the ShowLogin effect. Parceling writes one marker
 * int, and reading consumes it and returns the same instance, so equality checks still match.
 */
package com.galtetia.myresource.email.verify.domain

import android.os.Parcel
import android.os.Parcelable

object LoginRequested : VerifyEmailEvent() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LoginRequested> {
        override fun createFromParcel(parcel: Parcel): LoginRequested {
            parcel.readInt() // == 1
            return LoginRequested
        }

        override fun newArray(size: Int): Array<LoginRequested?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
