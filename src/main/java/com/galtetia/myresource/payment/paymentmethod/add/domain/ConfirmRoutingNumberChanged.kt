/*
 * Event holding the routing number and its confirmation, either of which may be null, hand-written
 * as Parcelable so it can be flattened into and rebuilt from a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class ConfirmRoutingNumberChanged(
        val routingNumber: String?,
        val confirmRoutingNumber: String?): AddPaymentMethodEvent(), Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order matters: createFromParcel reads back in this same order, so reordering either
     * side silently swaps the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(routingNumber)
        out.writeString(confirmRoutingNumber)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android's unparceling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmRoutingNumberChanged> {
        override fun createFromParcel(parcel: Parcel): ConfirmRoutingNumberChanged {
            return ConfirmRoutingNumberChanged(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ConfirmRoutingNumberChanged?> {
            return arrayOfNulls(size)
        }
    }

}
