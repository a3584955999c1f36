/*
 * Event carrying a new, possibly null first-name value, made Parcelable by hand so it can be
 * written to and restored from a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class CreditCardFirstNameChanged(
        val firstName: String?): AddPaymentMethodEvent(), Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardFirstNameChanged> {
        override fun createFromParcel(parcel: Parcel): CreditCardFirstNameChanged {
            // Reads exactly the one string writeToParcel wrote; a null written there comes back as
            // null here.
            return CreditCardFirstNameChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<CreditCardFirstNameChanged?> {
            return arrayOfNulls(size)
        }
    }

}
