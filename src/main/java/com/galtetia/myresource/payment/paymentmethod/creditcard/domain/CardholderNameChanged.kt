/*
 * Carries a nullable cardholder name as a credit card event that survives a Parcel round trip.
 * writeToParcel writes one string, and the private creator rebuilds the event from it.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

data class CardholderNameChanged(val cardholderName: String?): CreditCardEvent() {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardholderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardholderNameChanged> = CardholderNameChangedCreator()
    }

    private class CardholderNameChangedCreator : Parcelable.Creator<CardholderNameChanged> {
        /**
         * Reads the single string in the order writeToParcel wrote it, so a null name comes back
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): CardholderNameChanged =
            CardholderNameChanged(parcel.readString())

        override fun newArray(size: Int): Array<CardholderNameChanged?> {
            return arrayOfNulls(size)
        }
    }
}
