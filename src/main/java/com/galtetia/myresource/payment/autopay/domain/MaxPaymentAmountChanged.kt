/*
 * Event carrying a newly edited max payment amount, which may be null. It travels through a parcel
 * as a serializable BigDecimal.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

internal data class MaxPaymentAmountChanged(
    val amount: BigDecimal?
) : AutoPayEvent() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable accepts null, and readSerializable then returns null. A cleared amount
        // therefore survives the round trip, and the cast to BigDecimal? below accepts it.
        dest.writeSerializable(amount)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MaxPaymentAmountChanged> {
                override fun createFromParcel(parcel: Parcel) : MaxPaymentAmountChanged {
                    return MaxPaymentAmountChanged(
                        parcel.readSerializable() as BigDecimal?
                    )
                }

                override fun newArray(size: Int): Array<MaxPaymentAmountChanged?> = arrayOfNulls(size)
            }
    }
}
