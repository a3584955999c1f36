/*
 * Event holding the edited bank name, which may be null, made Parcelable by hand so it can be
 * stored in and restored from a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class BankNameChanged(
    val bankName: String?
): BankAccountEvent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeString accepts null and readString in the creator returns it, so a null name
            // survives the round trip.
            out.writeString(bankName)
        }

        class BankNameChangedCreator : Parcelable.Creator<BankNameChanged> {
            override fun createFromParcel(parcel: Parcel): BankNameChanged =
                BankNameChanged(
                    bankName = parcel.readString(),
                )

            override fun newArray(size: Int): Array<BankNameChanged?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BankNameChanged> = BankNameChangedCreator()
        }
    }
