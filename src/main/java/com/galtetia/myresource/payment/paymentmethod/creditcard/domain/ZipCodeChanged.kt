/*
 * A credit card event that carries a zip code, which may be null. It is stored in a parcel as one
 * string and recreated by ParcelCreator, which CREATOR exposes statically for Android.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal data class ZipCodeChanged(val zipCode: String?) : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(zipCode)
    }

    class ParcelCreator : Parcelable.Creator<ZipCodeChanged> {
        /**
         * Restores the zip code exactly as stored, whether null or empty, with no format check.
         */
        override fun createFromParcel(parcel: Parcel): ZipCodeChanged = ZipCodeChanged(parcel.readString())
        override fun newArray(size: Int): Array<ZipCodeChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZipCodeChanged> = ParcelCreator()
    }
}
