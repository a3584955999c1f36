/*
 * A singleton bill-pay event that makes the updater clear the stored payment result; it parcels as
 * one marker int.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

object ErrorDismissedEvent : BillPayEvent() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ErrorDismissedEvent> {
        override fun createFromParcel(parcel: Parcel): ErrorDismissedEvent {
            // The marker is read and discarded so the parcel position matches what writeToParcel
            // wrote.
            parcel.readInt()
            return ErrorDismissedEvent
        }

        override fun newArray(size: Int): Array<ErrorDismissedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
