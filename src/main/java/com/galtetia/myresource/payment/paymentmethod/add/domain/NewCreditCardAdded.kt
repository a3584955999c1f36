/*
 * Outcome event reporting whether adding a credit card succeeded, stored in a Parcel as a single
 * int.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class NewCreditCardAdded(val success: Boolean) : AddPaymentMethodOutcome(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewCreditCardAdded> = object : Parcelable.Creator<NewCreditCardAdded> {

            override fun createFromParcel(parcel: Parcel): NewCreditCardAdded {
                return NewCreditCardAdded(
                    with(parcel) {
                        readInt() != 0
                    })
            }

            override fun newArray(size: Int): Array<NewCreditCardAdded?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // success is encoded as 1 or 0, and the creator's readInt() != 0 restores it; for example
        // false writes 0, and 0 != 0 reads back as false.
        out.writeInt(if (success) 1 else 0)
    }
}
