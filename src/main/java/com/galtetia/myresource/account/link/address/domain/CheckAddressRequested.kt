/*
 * Event holding the four address fields that a check was requested for. It parcels them as
 * strings, and its creator reads them back in the same order.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

data class CheckAddressRequested(
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String
) : LinkAccountEvent() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is address, city, state, zipCode, and it must match the creator's reads one
     * for one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckAddressRequested> = CheckAddressRequestedCreator()
    }

    class CheckAddressRequestedCreator : Parcelable.Creator<CheckAddressRequested> {
        override fun createFromParcel(parcel: Parcel): CheckAddressRequested {
            // The fields are non-null Strings, so non-null strings were written, and each !!
            // throws only if readString returns null.
            return CheckAddressRequested(
                address = parcel.readString()!!,
                city = parcel.readString()!!,
                state = parcel.readString()!!,
                zipCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckAddressRequested?> {
            return arrayOfNulls(size)
        }
    }
}
