/*
 * A bank account event carrying eight non-null account strings and a default flag, parcelled field
 * by field in a fixed order that createFromParcel must match, since a Parcel stores values by
 * position.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class UpsertBankAccountRequested(val bankAccountType: String, val firstName: String, val lastName: String, val accountHolderName: String, val bankPaymentName: String, val routingNumber: String, val bankAccountNumber: String, val bankName: String, val default: Boolean) : BankAccountEvent() {
    companion object CREATOR : Parcelable.Creator<UpsertBankAccountRequested> {
        override fun createFromParcel(parcel: Parcel): UpsertBankAccountRequested {
            // Reads in the order they were written; each !! throws if a string comes back null,
            // and any non-zero int becomes true.
            return UpsertBankAccountRequested(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UpsertBankAccountRequested?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAccountType)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(accountHolderName)
        parcel.writeString(bankPaymentName)
        parcel.writeString(routingNumber)
        parcel.writeString(bankAccountNumber)
        parcel.writeString(bankName)
        // Encodes the flag as 1 or 0 to match the readInt() != 0 check on the way back.
        parcel.writeInt(if (default) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
