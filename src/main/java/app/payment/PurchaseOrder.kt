/*
 * Holds a purchase order number with required and error flags, and flattens them into a Parcel as
 * one string followed by two ints.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class PurchaseOrder(
    val number: String,
    val required: Boolean,
    val error: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        // Booleans are written as 1 or 0 and read back with != 0; for example, required true and
        // error false writes 1 then 0.
        out.writeInt(if (required) 1 else 0)
        out.writeInt(if (error) 1 else 0)
    }

    class PurchaseOrderCreator : Parcelable.Creator<PurchaseOrder> {
        override fun createFromParcel(parcel: Parcel): PurchaseOrder {
            return PurchaseOrder(
                number = parcel.readString()!!,
                required = parcel.readInt() != 0,
                error = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOrder> = PurchaseOrderCreator()
    }
}
