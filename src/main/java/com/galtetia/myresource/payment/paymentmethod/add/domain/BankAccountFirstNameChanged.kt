/*
 * Event carrying the bank account first name as entered, possibly null, and serialized to a Parcel
 * as one string.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class BankAccountFirstNameChanged(val firstName: String?) : AddPaymentMethodEvent(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountFirstNameChanged> = object : Parcelable.Creator<BankAccountFirstNameChanged> {

            // Reads exactly one string, matching writeToParcel; there is no non-null assertion
            // here, since firstName is nullable and a written null must come back as null.
            override fun createFromParcel(parcel: Parcel): BankAccountFirstNameChanged {
                return BankAccountFirstNameChanged(
                    with(parcel) {
                        readString()
                    })
            }

            override fun newArray(size: Int): Array<BankAccountFirstNameChanged?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(firstName)
}
