/*
 * Event carrying whether a credit card save succeeded; the reducer turns true into Finished and
 * false into Error. Equality, hash and text depend only on success, and it is parcelled as a
 * single int.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

class CreditCardUpserted(
    val success: Boolean
) : CreditCardEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardUpserted) return false

        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        return if (success) 1 else 0
    }

    override fun toString(): String {
        return "CreditCardUpserted(success=$success)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0; reading treats any nonzero int as true.
        out.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardUpserted> {
        override fun createFromParcel(parcel: Parcel): CreditCardUpserted {
            return CreditCardUpserted(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreditCardUpserted?> {
            return arrayOfNulls(size)
        }
    }

}
