/*
 * Parameterless singleton event that round-trips through a Parcel as one int and comes back as the
 * same object after unparcelling.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object ContactSupportRequested : MainDomainEvent() {
    class ContactSupportRequestedCreator : Parcelable.Creator<ContactSupportRequested> {
        override fun createFromParcel(parcel: Parcel) : ContactSupportRequested {
            // The value is ignored; reading it keeps the parcel position in step with
            // writeToParcel.
            parcel.readInt()
            return ContactSupportRequested
        }

        override fun newArray(size: Int) : Array<ContactSupportRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<ContactSupportRequested> = ContactSupportRequestedCreator()
}
