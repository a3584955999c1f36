/*
 * Carries an edited email value as a change event, parcelled as one nullable string.
 */
package com.galtetia.myresource.email.change.domain

import android.os.Parcel
import android.os.Parcelable

data class EmailChanged(val email: String?): EmailChangeEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<EmailChanged> {
        override fun createFromParcel(parcel: Parcel) =
            EmailChanged(
                parcel.readString(),
            )
        override fun newArray(size: Int): Array<EmailChanged?> {
            return arrayOfNulls(size)
        }
    }
}
