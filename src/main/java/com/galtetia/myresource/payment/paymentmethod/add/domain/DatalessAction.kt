/*
 * Models an add-payment-method event with no data as a single shared object that still satisfies
 * the Parcelable contract.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

object DatalessAction : AddPaymentMethodEvent() {
    class DatalessActionCreator : Parcelable.Creator<DatalessAction> {
        override fun createFromParcel(parcel: Parcel): DatalessAction {
            // Consumes the placeholder int written by writeToParcel so the parcel position stays
            // aligned, then returns the one instance.
            parcel.readInt()
            return DatalessAction
        }

        override fun newArray(size: Int): Array<DatalessAction?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DatalessAction> = DatalessActionCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
