/*
 * Data-free start event: writeToParcel emits one int and the creator reads past it, handing back
 * the one shared instance.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

object BillPayStart : BillPayEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<BillPayStart> = object : Parcelable.Creator<BillPayStart> {
        override fun createFromParcel(parcel: Parcel): BillPayStart {
            parcel.readInt()
            return BillPayStart
        }

        override fun newArray(size: Int): Array<BillPayStart?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator discards this value; it only has to be read so the parcel stays aligned.
        out.writeInt(1)
    }
}
