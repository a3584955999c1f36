/*
 * Event carrying the address text, which may be null. It is parcelled as one nullable string, and
 * the nested creator reads that string back.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

data class AddressChanged(val address: String?) : LinkAccountEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so a null address survives the round
        // trip.
        out.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressChanged> = AddressChangedCreator()
    }

    class AddressChangedCreator : Parcelable.Creator<AddressChanged> {
        override fun createFromParcel(parcel: Parcel): AddressChanged {
            return AddressChanged(
                address = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressChanged?> {
            return arrayOfNulls(size)
        }
    }
}
