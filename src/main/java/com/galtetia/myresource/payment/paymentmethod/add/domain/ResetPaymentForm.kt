/*
 * Stateless singleton event for resetting the payment form, still Parcelable so it can be
 * parcelled like the other events.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

object ResetPaymentForm :
        AddPaymentMethodEvent(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int, which createFromParcel reads and discards to keep the read position
        // matched.
        out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<ResetPaymentForm> = object : Parcelable.Creator<ResetPaymentForm> {
        override fun createFromParcel(parcel: Parcel): ResetPaymentForm {
            parcel.readInt()
            // Returns the singleton instead of a new instance, so identity checks survive
            // unparceling.
            return ResetPaymentForm
        }

        override fun newArray(size: Int): Array<ResetPaymentForm?> {
            return arrayOfNulls(size)
        }
    }
}
