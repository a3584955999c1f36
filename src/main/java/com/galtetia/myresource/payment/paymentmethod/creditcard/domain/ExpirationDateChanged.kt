/*
 * A credit card event that carries an expiration date, which may be null. It goes into a parcel as
 * one string, and ParcelCreator rebuilds it from that string.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal data class ExpirationDateChanged(val date: String?) : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
    }

    class ParcelCreator : Parcelable.Creator<ExpirationDateChanged> {
        /**
         * A null date comes back as null, because readString returns what writeString stored.
         */
        override fun createFromParcel(parcel: Parcel): ExpirationDateChanged =
            ExpirationDateChanged(parcel.readString())

        override fun newArray(size: Int): Array<ExpirationDateChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpirationDateChanged> = ParcelCreator()
    }
}
