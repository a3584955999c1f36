/*
 * Event holding an optional purchase-order string. writeToParcel stores it as a single nullable
 * string, and the creator rebuilds the event from that one read, so null round-trips as null.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal data class PurchaseOrderChanged(val purchaseOrder: String?) : SylaDorEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(purchaseOrder)
    }

    internal class PurchaseOrderChangedCreator : Parcelable.Creator<PurchaseOrderChanged> {
        override fun createFromParcel(parcel: Parcel): PurchaseOrderChanged {
            return PurchaseOrderChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<PurchaseOrderChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PurchaseOrderChangedCreator()

    }
}
