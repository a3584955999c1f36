/*
 * Models the outcome of loading payment methods as either an idle singleton or a success carrying
 * a nullable list of parcelable methods plus an email. Each variant writes its own fields to a
 * Parcel, and its CREATOR reads them back in the same order, so the two sides must change
 * together. The success list keeps null elements and tells a missing list apart from an empty one.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentMethodsState : BillPayEvent() {
    /**
     * Idle carries nothing; it parcels as one int that the creator reads past before returning the
     * singleton.
     */
    object PaymentMethodsIdle : PaymentMethodsState() {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsIdle> =
            object : Parcelable.Creator<PaymentMethodsIdle> {
                override fun createFromParcel(parcel: Parcel): PaymentMethodsIdle {
                    parcel.readInt()
                    return PaymentMethodsIdle
                }

                override fun newArray(size: Int): Array<PaymentMethodsIdle?> {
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

    data class PaymentMethodsSuccess(
        val paymentMethods: List<Parcelable?>?,
        val email: String
    ) :
        PaymentMethodsState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Success(paymentMethods=$paymentMethods, email=$email)"
        }

        /**
         * Example: a list of two methods and an email writes 1, 2, the two parcelables, then the
         * email string; a null list writes only 0 and the email.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run{
                // A leading 0 marks a missing list, 1 a list followed by its size and items
                if (paymentMethods == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(paymentMethods.size)
                    paymentMethods.forEach {
                        writeParcelable(it, flags)
                    }
                }
                writeString(email)
            }
         }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentMethodsSuccess> =
                object : Parcelable.Creator<PaymentMethodsSuccess> {
                    override fun createFromParcel(parcel: Parcel): PaymentMethodsSuccess {
                        return PaymentMethodsSuccess(run {
                            if (parcel.readInt() == 0) null
                            else {
                                // The stored size bounds the loop, so the creator reads exactly as
                                // many items as writeToParcel wrote.
                                val readInt: Int = parcel.readInt()
                                val arrayList: MutableList<Parcelable?> = ArrayList(readInt)
                                for (i in 0 until readInt) {
                                    arrayList.add(
                                        parcel.readParcelable(
                                            PaymentMethodsSuccess::class.java.classLoader
                                        )
                                    )
                                }
                                arrayList
                            }
                        }, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<PaymentMethodsSuccess?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
