/*
 * Singleton event that leaves the model as is and makes the reducer emit NavigateToLogin.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable

object ShowLogin : SignUpEvent() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one placeholder int for CREATOR to read back. The value carries no data, and
     * unparceling returns this same instance, so equality with ShowLogin holds.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(1)
        }
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ShowLogin> {
        override fun createFromParcel(parcel: Parcel): ShowLogin {
            return with(parcel) {
                // consume the marker written by writeToParcel
                readInt()
                ShowLogin
            }
        }

        override fun newArray(size: Int): Array<ShowLogin?> {
            return arrayOfNulls(size)
        }
    }
}
