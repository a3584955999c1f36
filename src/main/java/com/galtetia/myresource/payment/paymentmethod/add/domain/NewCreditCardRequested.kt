/*
 * Event holding a full credit card submission: cardholder names, card number, expiry, CVV, billing
 * address and a default flag. It is Parcelable, writing fourteen strings and then the flag as an
 * int, and the creator reads them in that same order. Only middleInitial and address2 may be null.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class NewCreditCardRequested(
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
) : AddPaymentMethodEvent(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewCreditCardRequested> = object : Parcelable.Creator<NewCreditCardRequested> {

            override fun createFromParcel(parcel: Parcel): NewCreditCardRequested {
                return with(parcel) {
                    // Reads must mirror writeToParcel exactly. The second and tenth strings
                    // (middleInitial, address2) skip the non-null assertion, while every other
                    // string uses !! and throws if a null arrives in that slot.
                    NewCreditCardRequested(
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<NewCreditCardRequested?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Changing the order or count of writes here requires the same change in createFromParcel, or
     * values shift into the wrong properties.
     */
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
        out.writeInt(if (default) 1 else 0)
    }
}
