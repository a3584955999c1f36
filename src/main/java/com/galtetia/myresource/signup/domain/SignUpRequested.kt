/*
 * Event for a sign-up request that holds two non-null names. The reducer validates the names in
 * the model and does not read these fields.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable

data class SignUpRequested(val firstName: String, val lastName: String) : SignUpEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstName)
            writeString(lastName)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignUpRequested> {
        override fun createFromParcel(parcel: Parcel): SignUpRequested {
            return with(parcel) {
                val firstName = readString()
                val lastName = readString()
                // writeToParcel only writes these non-null fields, so both !! hold for parcels
                // that it produced.
                SignUpRequested(firstName!!, lastName!!)
            }
        }

        override fun newArray(size: Int): Array<SignUpRequested?> {
            return arrayOfNulls(size)
        }
    }
}
