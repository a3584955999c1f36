/*
 * Defines a data-free singleton MainDomainEvent that parcels as one int, with a creator that hands
 * back the same object.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object PayloadlessEventH : MainDomainEvent() {

    @JvmField
    val CREATOR: Parcelable.Creator<PayloadlessEventH> = PayloadlessEventHCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}

private class PayloadlessEventHCreator : Parcelable.Creator<PayloadlessEventH> {
    override fun createFromParcel(inParcel: Parcel): PayloadlessEventH {
        // The int is read and dropped to keep the parcel position in step with what was written.
        inParcel.readInt()
        return PayloadlessEventH
    }

    override fun newArray(size: Int): Array<PayloadlessEventH?> {
        return arrayOfNulls(size)
    }
}
