/*
 * Holds a minimum and an entered amount as strings plus an error flag, and parcels them as two
 * strings followed by an int.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentAmount(
    val minimum: String,
    val amount: String,
    val error: Boolean
) : Parcelable {

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PaymentAmount> = PaymentAmountCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minimum)
        dest.writeString(amount)
        // The Boolean goes out as 1 or 0 and is read back as true for any nonzero int.
        dest.writeInt(if (error) 1 else 0)
    }

    class PaymentAmountCreator : Parcelable.Creator<PaymentAmount> {
        override fun createFromParcel(source: Parcel): PaymentAmount {
            return PaymentAmount(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentAmount?> = arrayOfNulls(size)

    }
}
