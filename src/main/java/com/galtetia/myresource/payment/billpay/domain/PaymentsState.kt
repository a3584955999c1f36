/*
 * Represents the result of fetching completed payments: a failed singleton, or a success holding a
 * payment date, a list of nested Payment2 records and a total. Success writes the date, the list
 * count, each payment's fields inline and then the total, and its creator reads them back in that
 * order, handing each item to Payment2.CREATOR. Monetary values and dates travel as serializable
 * objects.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.ArrayList

import org.threeten.bp.LocalDate

sealed class PaymentsState : BillPayEvent() {
    /**
     * Failed holds no data and parcels as a single int that the creator reads and discards before
     * returning the singleton.
     */
    object PaymentsFailed : PaymentsState() {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsFailed> = object : Parcelable.Creator<PaymentsFailed> {
            override fun createFromParcel(parcel: Parcel): PaymentsFailed? {
                parcel.readInt()
                return PaymentsFailed
            }

            override fun newArray(size: Int): Array<PaymentsFailed?> {
                return arrayOfNulls<PaymentsFailed>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class PaymentsSuccess(
        val paymentDate: LocalDate,
        val payments: List<com.galtetia.myresource.payment.billpay.domain.PaymentsState.PaymentsSuccess.Payment2>,
        val totalAmountPaid: BigDecimal
    ) : PaymentsState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Success(paymentDate=$paymentDate, payments=$payments, totalAmountPaid=$totalAmountPaid)"
        }
        /**
         * One paid item: a confirmation string followed by its BigDecimal amount, serialized so
         * the exact scale is kept.
         */
        data class Payment2(
            val confirmationNumber: String,
            val amountPaid: BigDecimal
        ) : Parcelable{

            override fun describeContents(): Int {
                return 0
            }

            override fun toString(): String {
                return "Payment(confirmationNumber=$confirmationNumber, amountPaid=$amountPaid)"
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(confirmationNumber)
                out.writeSerializable(amountPaid)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Payment2> {
                    override fun createFromParcel(parcel: Parcel): Payment2 {
                        // The confirmation field is non-null, so the !! throws if this slot holds
                        // null.
                        return Payment2(
                            parcel.readString()!!,
                            parcel.readSerializable() as BigDecimal
                        )
                    }

                    override fun newArray(size: Int): Array<Payment2?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(paymentDate)
            // The count lets the creator size its list and know how many inline items to read.
            out.writeInt(payments.size)
            // Payments are written inline and read back through Payment2.CREATOR
            payments.map{ it.writeToParcel(out, flags)}
            out.writeSerializable(totalAmountPaid)
        }



        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentsSuccess> = object : Parcelable.Creator<PaymentsSuccess> {
                // Example: two payments read as date, 2, string, amount, string, amount, then the
                // total, giving a list of size 2.
                override fun createFromParcel(parcel: Parcel): PaymentsSuccess? {
                    return PaymentsSuccess(
                        parcel.readSerializable() as LocalDate,
                        parcel.readInt().let { size ->
                            val list = ArrayList<Payment2>(size)
                            for (i in 0 until size) {
                                // No type tag precedes each item, so the nested creator is called
                                // directly rather than through readParcelable.
                                list.add(Payment2.CREATOR.createFromParcel(parcel)!!)
                            }
                            list
                        }!!,
                        parcel.readSerializable() as BigDecimal
                    )
                }

                override fun newArray(size: Int): Array<out PaymentsSuccess?> {
                    return arrayOfNulls<PaymentsSuccess?>(size)
                }

            }
        }
    }
}
