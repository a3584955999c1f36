/*
 * An event holding an email that may be null, parcelled as one string that the creator reads back
 * into a new instance.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

data class EmailChanged(val email: String?) : RepairContainerEvent() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null email is written as null and restored as null by readString in the creator.
        out.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    class EmailChangedCreator : Parcelable.Creator<EmailChanged> {
        override fun newArray(size: Int): Array<EmailChanged?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): EmailChanged? {
            return EmailChanged(parcel.readString())
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EmailChanged> = EmailChangedCreator()
    }
}
