/*
 * Outcome telling whether adding a bank account succeeded, parcelled by hand as a single int
 * rather than a boolean.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class NewBankAccountAdded(val success: Boolean) :
        AddPaymentMethodOutcome(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Encodes the flag as 1 for true and 0 for false.
        out.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NewBankAccountAdded> {
        override fun createFromParcel(parcel: Parcel): NewBankAccountAdded {
            // Any nonzero int decodes as true, so 1 restores success and 0 restores failure.
            return NewBankAccountAdded(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NewBankAccountAdded?> {
            return arrayOfNulls(size)
        }
    }


}
