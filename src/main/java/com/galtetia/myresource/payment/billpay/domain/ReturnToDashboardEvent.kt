/*
 * A singleton bill-pay event on which the updater emits BillPayError; since it has no data, only a
 * marker int goes into the parcel.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

object ReturnToDashboardEvent : BillPayEvent() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ReturnToDashboardEvent> {
        override fun createFromParcel(parcel: Parcel): ReturnToDashboardEvent {
            parcel.readInt()
            return ReturnToDashboardEvent
        }

        override fun newArray(size: Int): Array<ReturnToDashboardEvent?> {
            return arrayOfNulls(size)
        }
    }
}
