/*
 * Stateless singleton event that parcels as one int and unparcels to the same object, so identity
 * checks still hold after a round trip.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

object BillPayDone : BillPayEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<BillPayDone> = object : Parcelable.Creator<BillPayDone> {
        override fun createFromParcel(parcel: Parcel): BillPayDone {
            // Consumes the marker so the parcel's read position matches what writeToParcel wrote.
            parcel.readInt()
            return BillPayDone
        }

        override fun newArray(size: Int): Array<BillPayDone?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
