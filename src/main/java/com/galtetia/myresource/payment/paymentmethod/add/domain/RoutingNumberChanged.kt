/*
 * Event carrying the routing number as entered, which may be null, and which is serializable to a
 * Parcel as one string.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class RoutingNumberChanged(val routingNumber: String?) : AddPaymentMethodEvent(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RoutingNumberChanged> = object : Parcelable.Creator<RoutingNumberChanged> {

            override fun createFromParcel(parcel: Parcel): RoutingNumberChanged {
                return RoutingNumberChanged(
                    with(parcel) {
                        readString()
                    })
            }

            override fun newArray(size: Int): Array<RoutingNumberChanged?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This single-string write pairs with the single readString() in CREATOR; a null routing
     * number is written and read back as null rather than failing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(routingNumber)
}
