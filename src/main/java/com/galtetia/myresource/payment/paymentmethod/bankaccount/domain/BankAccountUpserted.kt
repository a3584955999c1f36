/*
 * Event reporting whether a bank account upsert succeeded, with hand-written Parcelable support so
 * it can be written into and rebuilt from an Android Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class BankAccountUpserted(
    val success: Boolean,
    ): BankAccountEvent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean travels as an int, 1 for true and 0 for false; the creator reads any
            // nonzero value as true.
            out.writeInt(if (success) 1 else 0)
        }

        class BankAccountUpsertedCreator : Parcelable.Creator<BankAccountUpserted> {
            override fun createFromParcel(parcel: Parcel): BankAccountUpserted =
                BankAccountUpserted(
                    success = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<BankAccountUpserted?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BankAccountUpserted> = BankAccountUpsertedCreator()
        }
    }
