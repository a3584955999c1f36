/*
 * Wraps a nullable city as a credit card event that can cross a Parcel. It is written as one
 * string and restored by its private creator.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

data class CityChanged(val city: String?): CreditCardEvent() {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityChanged> = CityChangedCreator()
    }

    private class CityChangedCreator : Parcelable.Creator<CityChanged> {
        /**
         * Reads the one string writeToParcel wrote, so a null city stays null.
         */
        override fun createFromParcel(parcel: Parcel): CityChanged =
            CityChanged(parcel.readString())

        override fun newArray(size: Int): Array<CityChanged?> {
            return arrayOfNulls(size)
        }
    }
}
