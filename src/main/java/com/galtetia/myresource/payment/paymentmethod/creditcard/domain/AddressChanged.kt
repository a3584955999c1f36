/*
 * Holds a nullable address value as a credit card event and moves it through an Android Parcel as
 * one string.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

data class AddressChanged(val address: String?) : CreditCardEvent() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
    }

    class AddressChangedCreator : Parcelable.Creator<AddressChanged> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the single string that writeToParcel wrote; a written null comes back as null.
            AddressChanged(address = readString())
        }

        override fun newArray(size: Int): Array<AddressChanged?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddressChanged> =
            AddressChangedCreator()
    }
}
