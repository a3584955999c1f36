/*
 * Holds a nullable second address line as a credit card event and sends it through an Android
 * Parcel as a single string.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

data class Address2Changed(
    val address2: String?
) : CreditCardEvent() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address2)
    }

    class Address2ChangedCreator : Parcelable.Creator<Address2Changed> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Address2Changed(address2 = readString())
        }

        override fun newArray(size: Int): Array<Address2Changed?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Address2Changed> =
            Address2ChangedCreator()
    }
}
