/*
 * Represents whether a payment is pending, as either an idle singleton before any answer or a
 * success holding one boolean. The boolean is parcelled as a single int, 1 for true and 0 for
 * false, and the creator maps any nonzero value back to true.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentPendingState : BillPayEvent() {
    object PaymentPendingIdle : PaymentPendingState() {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPendingIdle> =
            object : Parcelable.Creator<PaymentPendingIdle> {
                override fun createFromParcel(parcel: Parcel): PaymentPendingIdle {
                    // The marker is read and ignored, matching the single int that writeToParcel
                    // writes.
                    parcel.readInt()
                    return PaymentPendingIdle
                }

                override fun newArray(size: Int): Array<PaymentPendingIdle?> {
                    return arrayOfNulls(size)
                }
            }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(1)
                }
    }

    data class PaymentPendingSuccess(
        val pending: Boolean
    ) : PaymentPendingState() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The hash follows the only field, so equal instances share a hash: true gives 1, false
         * gives 0.
         */
        override fun hashCode(): Int {
            return if (pending) 1 else 0
        }

        override fun toString(): String {
            return "Success(pending=$pending)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {

            out.writeInt(if(pending) 1 else 0)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentPendingSuccess> =
                object : Parcelable.Creator<PaymentPendingSuccess> {
                    override fun createFromParcel(parcel: Parcel): PaymentPendingSuccess {
                        // Only the boolean is stored, so this one int is the whole payload of the
                        // parcel entry.
                        return PaymentPendingSuccess(parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<PaymentPendingSuccess?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }
}
