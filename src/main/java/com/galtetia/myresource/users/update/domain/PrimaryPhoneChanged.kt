/*
 * Wraps one nullable primary phone number as an update-user event and parcels it as a single
 * string. CREATOR rebuilds it from that string.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcel
import android.os.Parcelable

data class PrimaryPhoneChanged(val phoneNumber: String?) : UpdateUserEvent() {
    /**
     * This writes the only field. createFromParcel reads it back with one readString, and a null
     * number survives the round trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(phoneNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrimaryPhoneChanged> {
            override fun createFromParcel(parcel: Parcel) =
                PrimaryPhoneChanged(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<PrimaryPhoneChanged>(size)
        }
    }
}
