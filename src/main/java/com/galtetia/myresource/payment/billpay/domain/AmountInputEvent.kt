/*
 * Wraps the raw text of an entered payment amount as a bill-pay event that round-trips through a
 * Parcel as one string, parsed later by the updater.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

data class AmountInputEvent(val paymentAmount: String) : BillPayEvent() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PaymentAmountChanged(paymentAmount=$paymentAmount)"
    }

    companion object CREATOR : Parcelable.Creator<AmountInputEvent> {
        override fun createFromParcel(parcel: Parcel): AmountInputEvent {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return AmountInputEvent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AmountInputEvent?> {
            return arrayOfNulls(size)
        }
    }
}
