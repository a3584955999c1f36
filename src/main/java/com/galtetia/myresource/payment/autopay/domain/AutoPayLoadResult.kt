/*
 * Sealed events for the outcome of loading auto-pay details. Success carries the account, the
 * payment rule, the payment methods and the display flags, and Empty is a singleton. Each variant
 * writes its fields to a Parcel in a fixed order, and its creator reads them back in that same
 * order. The write and read sides must therefore be changed together.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentRule
import java.math.BigDecimal
import org.threeten.bp.LocalDate

sealed class AutoPayLoadResult : AutoPayEvent() {


    data class Success(
        val account: Account,
        val paymentRule:PaymentRule,
        val paymentMethods: List<PaymentMethod>,
        val ableToPay: Boolean,
        val nextDueDate: LocalDate?,
        val hideMaxPayment:Boolean,
        val hideFullPayment:Boolean,
        private val balanceDue:BigDecimal?
    ) :
        AutoPayLoadResult() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The account is written directly rather than through writeParcelable, so the creator
            // reads it with Account.CREATOR and expects no class-name header.
            account.writeToParcel(parcel,flags)
            parcel.writeParcelable(paymentRule,flags)
            // The count prefix tells the creator how many items follow; with two methods, the
            // parcel holds 2 and then two parcelables.
            parcel.writeInt(paymentMethods.size)
            paymentMethods.forEach {
                parcel.writeParcelable(it, flags)
            }
            // Booleans are stored as 1 or 0 and read back as != 0, so 1 becomes true.
            parcel.writeInt(if (ableToPay) 1 else 0)
            // Nullable dates and amounts go through Serializable, so a null round-trips and is
            // cast back to the nullable type.
            parcel.writeSerializable(nextDueDate)
            parcel.writeInt(if (hideMaxPayment) 1 else 0)
            parcel.writeInt(if (hideFullPayment) 1 else 0)
            parcel.writeSerializable(balanceDue)


        }

        companion object CREATOR: Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success = Success(
                Account.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<PaymentRule>(Success::class.java.classLoader)!!,
                java.util.ArrayList<PaymentMethod>().apply {
                    // Reads the count that was written first; a count of zero yields an empty
                    // list.
                    val itemsCount = parcel.readInt()
                    repeat(itemsCount) {
                        // A null entry fails here on the non-null assertion.
                        add(parcel.readParcelable(Success::class.java.classLoader)!!)
                    }
                },
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    object Empty : AutoPayLoadResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder int that EmptyCreator reads and discards, so the stream stays aligned.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        object EmptyCreator: Parcelable.Creator<Empty> {
            override fun createFromParcel(source: Parcel?): Empty {
                source!!.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
        }
    }
}
