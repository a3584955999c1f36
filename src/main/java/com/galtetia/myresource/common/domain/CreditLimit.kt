/*
 * Holds a credit limit, a total amount and an over flag, and moves them through an Android Parcel.
 * writeToParcel writes limit, totalAmount, then over as 1 or 0, and CREATOR reads them back in
 * that same order, so any change to one side must be made to the other.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CreditLimit(val limit: BigDecimal?, val totalAmount: BigDecimal?, val over: Boolean) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditLimit> = object : Parcelable.Creator<CreditLimit> {
            override fun createFromParcel(parcel: Parcel): CreditLimit {
                // The nullable casts let a null limit or total come back as null, and any nonzero
                // int reads back as over being true.
                return CreditLimit(
                    limit = parcel.readSerializable() as BigDecimal?,
                    totalAmount = parcel.readSerializable() as BigDecimal?,
                    over = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CreditLimit?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(limit)
        out.writeSerializable(totalAmount)
        out.writeInt(if (over) 1 else 0)
    }
}
