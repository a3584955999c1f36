/*
 * Defines a field-less singleton credit card event that can still be sent through a Parcel. It
 * writes one placeholder int, and its creator reads that int back and returns the same object.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

object CreditCardEmptyEvent: CreditCardEvent() {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreditCardEmptyEvent> = CreditCardEmptyEventCreator()

    private class CreditCardEmptyEventCreator : Parcelable.Creator<CreditCardEmptyEvent> {
        override fun createFromParcel(parcel: Parcel): CreditCardEmptyEvent {
            // Consumes the int written by writeToParcel so the parcel position stays aligned; the
            // value itself is ignored.
            parcel.readInt()
            return CreditCardEmptyEvent
        }

        override fun newArray(size: Int): Array<CreditCardEmptyEvent?> {
            return arrayOfNulls(size)
        }
    }
}
