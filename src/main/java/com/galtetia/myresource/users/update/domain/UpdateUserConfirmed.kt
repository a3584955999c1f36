/*
 * Event carrying confirmed contact details. It parcels its five fields as strings in declaration
 * order, and CREATOR reads them back in that same order.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdateUserConfirmed(
    val firstName: String,
    val lastName: String,
    val email: String,
    val primaryPhone: String?,
    val mobilePhone: String?) : UpdateUserEvent() {
    /**
     * These writes must stay in the same order as the reads in createFromParcel. Swapping two of
     * them would silently swap those fields on restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(primaryPhone)
        writeString(mobilePhone)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateUserConfirmed> {
            // The first three reads are asserted non-null with !!, so a parcel holding a null name
            // or email throws a NullPointerException. Both phone numbers may come back null.
            override fun createFromParcel(parcel: Parcel) =
                UpdateUserConfirmed(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UpdateUserConfirmed>(size)
        }
    }
}
