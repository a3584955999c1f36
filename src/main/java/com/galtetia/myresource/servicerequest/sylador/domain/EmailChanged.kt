/*
 * Event carrying an optional email, parcelled as one nullable string; the creator reads it back
 * unchanged, so a null email stays null.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal data class EmailChanged(val email: String?) : SylaDorEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    internal class EmailChangedCreator : Parcelable.Creator<EmailChanged> {
        override fun createFromParcel(parcel: Parcel): EmailChanged {
            return EmailChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<EmailChanged?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static field so Android's Parcelable lookup can find CREATOR on the class.
         */
        @JvmField
        val CREATOR = EmailChangedCreator()

    }
}
