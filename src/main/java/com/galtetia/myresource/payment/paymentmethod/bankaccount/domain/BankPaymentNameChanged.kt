/*
 * Event holding the edited payment name, which may be null, made Parcelable by hand so it can be
 * stored in and restored from a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class BankPaymentNameChanged(
    val bankPaymentName: String?
): BankAccountEvent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single nullable string is the whole payload, and the creator reads it back with
            // readString.
            out.writeString(bankPaymentName)
        }

        class BankPaymentNameChangedCreator : Parcelable.Creator<BankPaymentNameChanged> {
            override fun createFromParcel(parcel: Parcel): BankPaymentNameChanged =
                BankPaymentNameChanged(
                    bankPaymentName = parcel.readString(),
                )

            override fun newArray(size: Int): Array<BankPaymentNameChanged?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BankPaymentNameChanged> = BankPaymentNameChangedCreator()
        }
    }
