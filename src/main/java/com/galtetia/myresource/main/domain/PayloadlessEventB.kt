/*
 * Defines a data-free singleton MainDomainEvent that parcels as one int, with a creator that hands
 * back the same object.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object PayloadlessEventB : MainDomainEvent() {

    @JvmField
    val CREATOR: Parcelable.Creator<PayloadlessEventB> = PayloadlessEventBCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}

private class PayloadlessEventBCreator : Parcelable.Creator<PayloadlessEventB> {
    override fun createFromParcel(inParcel: Parcel): PayloadlessEventB {
        // The int is read and dropped to keep the parcel position in step with what was written.
        inParcel.readInt()
        return PayloadlessEventB
    }

    override fun newArray(size: Int): Array<PayloadlessEventB?> {
        return arrayOfNulls(size)
    }
}
