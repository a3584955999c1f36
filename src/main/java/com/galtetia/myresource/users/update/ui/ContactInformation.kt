/*
 * Parcelable holder for a user's contact details, with non-null names and email and nullable
 * phones. writeToParcel and CREATOR handle the fields one by one in declaration order.
 */
package com.galtetia.myresource.users.update.ui

import android.os.Parcel
import android.os.Parcelable

data class ContactInformation(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val primaryPhone: String?,
    val mobilePhone: String?
) : Parcelable {
    /**
     * Returns true only when both names are non-empty. For example, firstName "" with lastName
     * "Lee" gives false. A name made of a single space counts as non-empty.
     */
    fun hasFullName(): Boolean {
        return firstName.isNotEmpty() && lastName.isNotEmpty()
    }

    /**
     * The write order must match the reads in createFromParcel, because Parcel keeps no field
     * names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(emailAddress)
        out.writeString(primaryPhone)
        out.writeString(mobilePhone)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactInformation> {
            // The !! on the first three reads throws if any of those strings is null. A missing
            // phone number stays null.
            override fun createFromParcel(parcel: Parcel) =
                ContactInformation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<ContactInformation>(size)
        }
    }
}
