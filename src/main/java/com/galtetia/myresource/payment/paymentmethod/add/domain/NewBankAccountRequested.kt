/*
 * Event that carries every field of a bank account submission: eight required strings plus a
 * default flag. It round-trips through a Parcel by writing the eight strings and then the flag,
 * and the creator reads them back in that same order.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class NewBankAccountRequested(
    val bankAccountType: String,
    val firstName: String,
    val lastName: String,
    val accountHolderName: String,
    val bankPaymentName: String,
    val routingNumber: String,
    val bankAccountNumber: String,
    val bankName: String,
    val default: Boolean,
) : AddPaymentMethodEvent(), Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewBankAccountRequested> = object : Parcelable.Creator<NewBankAccountRequested> {

            override fun createFromParcel(parcel: Parcel): NewBankAccountRequested {
                // Each readString() result is asserted non-null because writeToParcel only writes
                // non-null properties; a parcel written in another order or containing nulls
                // throws here.
                return with(parcel) {
                    NewBankAccountRequested(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<NewBankAccountRequested?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankAccountType)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(accountHolderName)
        out.writeString(bankPaymentName)
        out.writeString(routingNumber)
        out.writeString(bankAccountNumber)
        out.writeString(bankName)
        // The Boolean is stored as an int: true writes 1, and createFromParcel turns 1 != 0 back
        // into true, while 0 reads back as false.
        out.writeInt(if (default) 1 else 0)
    }
}
