/*
 * Event carrying the current last-name text, which may be null. The reducer checks it as it
 * arrives. The one nullable string is written to the Parcel and read back unchanged, null
 * included.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable

data class LastNameChanged(val lastName: String?) : SignUpEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(lastName)
        }
    }

    companion object CREATOR : Parcelable.Creator<LastNameChanged> {
        override fun createFromParcel(parcel: Parcel): LastNameChanged {
            return with(parcel) {
                val lastName = readString()
                LastNameChanged(lastName)
            }
        }

        override fun newArray(size: Int): Array<LastNameChanged?> {
            return arrayOfNulls(size)
        }
    }
}
