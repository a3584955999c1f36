/*
 * Carries a nullable payment name for the card as a credit card event and parcels it as a single
 * string that may be null.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

data class CardPaymentNameChanged(val cardPaymentName: String?) : CreditCardEvent() {

    /**
     * Returns 0, the flag value for content that holds no file descriptors; only one string is
     * written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardPaymentName)
    }

    class CardPaymentNameChangedCreator : Parcelable.Creator<CardPaymentNameChanged> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CardPaymentNameChanged(cardPaymentName = readString())
        }

        override fun newArray(size: Int): Array<CardPaymentNameChanged?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardPaymentNameChanged> =
            CardPaymentNameChangedCreator()
    }
}
