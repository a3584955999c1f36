/*
 * Event carrying the new optional second address line. It is Parcelable, so it can be written to a
 * Parcel and rebuilt from one, with a null value kept as null.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class Address2Changed(val address2: String?) : AddPaymentMethodEvent(), Parcelable {

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild the event
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Address2Changed> = object : Parcelable.Creator<Address2Changed> {

            override fun createFromParcel(parcel: Parcel): Address2Changed {
                return Address2Changed(
                    with(parcel) {
                        readString()
                    })
            }

            override fun newArray(size: Int): Array<Address2Changed?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(address2)
}
