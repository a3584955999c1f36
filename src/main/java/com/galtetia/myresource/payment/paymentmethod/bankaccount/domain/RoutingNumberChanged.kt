/*
 * A bank account event holding the edited routing number as an optional string, written to a
 * Parcel and rebuilt from it.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class RoutingNumberChanged(val routingNumber: String?) : BankAccountEvent() {
    companion object CREATOR : Parcelable.Creator<RoutingNumberChanged> {
        override fun createFromParcel(parcel: Parcel): RoutingNumberChanged {
            // Mirrors writeToParcel with one string in and one string out, and a null routing
            // number is kept because the field is nullable.
            return RoutingNumberChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<RoutingNumberChanged?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routingNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
