/*
 * An event that holds every form field for saving a card, with one combined expirationDate string
 * and a country field. It is parceled field by field in declaration order, and createFromParcel
 * reads the fields back in that same order. Both lists must therefore change together. Only
 * middleInitial and address2 accept null.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal data class UpsertCreditCardRequested(
    val firstName: String,
    val middleInitial: String?,
    val lastName: String,
    val cardholderName: String,
    val cardNumber: String,
    val expirationDate: String,
    val cvv: String,
    val paymentName: String,
    val address: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String,
    val zipCode: String,
    val default: Boolean,
) : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(middleInitial)
        out.writeString(lastName)
        out.writeString(cardholderName)
        out.writeString(cardNumber)
        out.writeString(expirationDate)
        out.writeString(cvv)
        out.writeString(paymentName)
        out.writeString(address)
        out.writeString(address2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        out.writeString(zipCode)
        // default is stored as an int: 1 for true and 0 for false.
        out.writeInt(if (default) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<UpsertCreditCardRequested> {
        override fun createFromParcel(parcel: Parcel): UpsertCreditCardRequested = UpsertCreditCardRequested(
            firstName = parcel.readString()!!,
            middleInitial = parcel.readString(),
            lastName = parcel.readString()!!,
            cardholderName = parcel.readString()!!,
            cardNumber = parcel.readString()!!,
            expirationDate = parcel.readString()!!,
            cvv = parcel.readString()!!,
            paymentName = parcel.readString()!!,
            address = parcel.readString()!!,
            address2 = parcel.readString(),
            city = parcel.readString()!!,
            state = parcel.readString()!!,
            country = parcel.readString()!!,
            zipCode = parcel.readString()!!,
            default = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<UpsertCreditCardRequested?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpsertCreditCardRequested> = ParcelCreator()
    }
}
