/*
 * Represents an account holder name edit as an add-payment-method event that Android can flatten
 * into a Parcel and rebuild; the creator reads back the single nullable string that writeToParcel
 * writes.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class AccountHolderNameChanged(
        val accountHolderName: String?
) : AddPaymentMethodEvent() {
    class AccountHolderNameChangedCreator : Parcelable.Creator<AccountHolderNameChanged> {
        override fun createFromParcel(parcel: Parcel): AccountHolderNameChanged =
            AccountHolderNameChanged(
                accountHolderName = parcel.readString()
            )

        override fun newArray(size: Int): Array<AccountHolderNameChanged?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field because Android looks up CREATOR statically when rebuilding
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountHolderNameChanged> = AccountHolderNameChangedCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountHolderName)
    }
}
