/*
 * Event carrying the new first address line, which may be null, and which round-trips through a
 * Parcel as a single string.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class AddressChanged(val address: String?) : AddPaymentMethodEvent(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressChanged> = object : Parcelable.Creator<AddressChanged> {

            override fun createFromParcel(parcel: Parcel): AddressChanged {
                return AddressChanged(
                    with(parcel) {
                        readString()
                    })
            }

            override fun newArray(size: Int): Array<AddressChanged?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the one string that createFromParcel reads back; a null address is written as null
     * and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(address)
}
