/*
 * Carries a nullable card number as a credit card event and parcels it as a single string that may
 * be null.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

data class CardNumberChanged(val cardNumber: String?) : CreditCardEvent() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
    }

    class CardNumberChangedCreator : Parcelable.Creator<CardNumberChanged> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CardNumberChanged(cardNumber = readString())
        }

        /**
         * Allocates typed arrays of this event with every slot null, for Android code that
         * unparcels arrays of it.
         */
        override fun newArray(size: Int): Array<CardNumberChanged?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardNumberChanged> =
            CardNumberChangedCreator()
    }
}
