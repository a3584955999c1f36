/*
 * Event carrying both the account number and its confirmation so the reducer can compare them in
 * one step; both are nullable and written to a Parcel by hand.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class ConfirmBankAccountNumberChanged(
    val bankAccountNumber: String?,
    val confirmBankAccountNumber: String?
): BankAccountEvent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Fields are written in declaration order and the creator reads them back in that same
            // order; changing one side alone would swap the two values.
            out.writeString(bankAccountNumber)
            out.writeString(confirmBankAccountNumber)
        }

        class ConfirmBankAccountNumberChangedCreator : Parcelable.Creator<ConfirmBankAccountNumberChanged> {
            override fun createFromParcel(parcel: Parcel): ConfirmBankAccountNumberChanged =
                ConfirmBankAccountNumberChanged(
                    bankAccountNumber = parcel.readString(),
                    confirmBankAccountNumber = parcel.readString()
                )

            override fun newArray(size: Int): Array<ConfirmBankAccountNumberChanged?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfirmBankAccountNumberChanged> = ConfirmBankAccountNumberChangedCreator()
        }
    }
