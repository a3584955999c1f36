/*
 * Carries the chosen payment method, a date and an optional amount as one parcelable event; the
 * fields are written and read in the same fixed order: method, date, amount.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.PaymentMethod

import org.threeten.bp.LocalDate

data class PaymentRequest(
    val paymentMethod: PaymentMethod,
    val paymentDate: LocalDate,
    val paymentAmount: String?,
) : BillPayEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PaymentRequested(paymentMethod=$paymentMethod, paymentDate=$paymentDate, paymentAmount=$paymentAmount)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run{
            writeParcelable(paymentMethod, flags)
            // LocalDate goes through Java serialization because Parcel has no native date type.
            writeSerializable(paymentDate)
            writeString(paymentAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequest> = object : Parcelable.Creator<PaymentRequest> {
            override fun createFromParcel(parcel: Parcel): PaymentRequest {
                // A null method read here throws, since paymentMethod is non-null; paymentAmount
                // may come back null.
                return PaymentRequest(
                    parcel.readParcelable(PaymentRequest::class.java.classLoader)!!,
                    parcel.readSerializable() as LocalDate,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PaymentRequest?> {
                return arrayOfNulls(size)
            }

        }
    }
}
