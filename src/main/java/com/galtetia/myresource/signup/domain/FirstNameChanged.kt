/*
 * Event carrying the current first-name text, which may be null. The reducer validates it as it
 * arrives. Its single nullable string goes into the Parcel and comes back out in the same order,
 * null included.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable

data class FirstNameChanged(val firstName: String?) : SignUpEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstName)
        }
    }

    companion object CREATOR : Parcelable.Creator<FirstNameChanged> {
        override fun createFromParcel(parcel: Parcel): FirstNameChanged {
            return with(parcel) {
                val firstName = readString()
                FirstNameChanged(firstName)
            }
        }

        override fun newArray(size: Int): Array<FirstNameChanged?> {
            return arrayOfNulls(size)
        }
    }
}
