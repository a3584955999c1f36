/*
 * A shared, stateless credit card event that can pass through Android parceling. It writes one int
 * marker, and reading it back always returns the same single instance.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal object EmptyChange : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<EmptyChange> {
        override fun createFromParcel(parcel: Parcel): EmptyChange {
            // Reads the marker so the parcel position moves past it; its value is ignored.
            parcel.readInt()
            return EmptyChange
        }

        override fun newArray(size: Int): Array<EmptyChange?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyChange> = ParcelCreator()
}
