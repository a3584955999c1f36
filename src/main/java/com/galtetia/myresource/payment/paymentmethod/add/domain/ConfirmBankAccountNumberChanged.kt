/*
 * Carries a bank account number together with its confirmation entry as an add-payment-method
 * event, parcelable so it can be written to and restored from a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class ConfirmBankAccountNumberChanged(
        val bankAccountNumber: String?,
        val confirmBankAccountNumber: String?
) : AddPaymentMethodEvent() {
    class ConfirmBankAccountNumberChangedCreator : Parcelable.Creator<ConfirmBankAccountNumberChanged> {
        /**
         * Arguments are read positionally in the order writeToParcel writes them, number then
         * confirmation; reordering either side swaps the two values.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmBankAccountNumberChanged =
            ConfirmBankAccountNumberChanged(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ConfirmBankAccountNumberChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmBankAccountNumberChanged> = ConfirmBankAccountNumberChangedCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankAccountNumber)
        out.writeString(confirmBankAccountNumber)
    }
}
