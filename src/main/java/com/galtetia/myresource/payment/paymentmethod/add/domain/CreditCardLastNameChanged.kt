/*
 * Event carrying a new, possibly null last-name value, hand-coded as Parcelable so it can be
 * flattened into a Parcel and restored.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class CreditCardLastNameChanged(
        val lastName: String?): AddPaymentMethodEvent(), Parcelable {

    /**
     * Returns 0 since no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardLastNameChanged> {
        override fun createFromParcel(parcel: Parcel): CreditCardLastNameChanged {
            // Mirrors writeToParcel by reading its single string, so a null last name round-trips
            // as null.
            return CreditCardLastNameChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<CreditCardLastNameChanged?> {
            return arrayOfNulls(size)
        }
    }

}
