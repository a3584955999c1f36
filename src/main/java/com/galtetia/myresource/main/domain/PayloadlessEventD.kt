/*
 * Defines a data-free singleton MainDomainEvent that parcels as one int, with a creator that hands
 * back the same object.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object PayloadlessEventD : MainDomainEvent() {

    @JvmField
    val CREATOR: Parcelable.Creator<PayloadlessEventD> = PayloadlessEventDCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}

private class PayloadlessEventDCreator : Parcelable.Creator<PayloadlessEventD> {
    override fun createFromParcel(inParcel: Parcel): PayloadlessEventD {
        // The int is read and dropped to keep the parcel position in step with what was written.
        inParcel.readInt()
        return PayloadlessEventD
    }

    override fun newArray(size: Int): Array<PayloadlessEventD?> {
        return arrayOfNulls(size)
    }
}
