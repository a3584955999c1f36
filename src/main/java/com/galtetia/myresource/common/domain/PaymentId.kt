/*
 * Wraps a payment's string identifier in an inline value class and parcels it by hand as one
 * string, which CREATOR reads back.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class PaymentId(val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentId> {
            // The !! throws NullPointerException if the parcel holds null at this position.
            override fun createFromParcel(parcel: Parcel) = PaymentId(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PaymentId>(size)
        }
    }
}
