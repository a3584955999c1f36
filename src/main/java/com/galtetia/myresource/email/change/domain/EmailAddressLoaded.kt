/*
 * Carries a loaded email address as a screen event that is written to and rebuilt from a Parcel as
 * a single string.
 */
package com.galtetia.myresource.email.change.domain

import android.os.Parcel
import android.os.Parcelable

data class EmailAddressLoaded(val email: String): EmailScreenEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<EmailAddressLoaded> {
        override fun createFromParcel(parcel: Parcel) =
            EmailAddressLoaded(
                parcel.readString()!!,
            )
        override fun newArray(size: Int): Array<EmailAddressLoaded?> {
            return arrayOfNulls(size)
        }
    }
}
