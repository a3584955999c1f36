/*
 * Holds one account's auto-pay data (account, payment rule, payment methods, flags and an optional
 * next due date) and sends it across Android parcels. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order and encoding, because the parcel has no field
 * names; each Boolean goes as an int, 1 or 0.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentRule
import org.threeten.bp.LocalDate

data class AutoPayDetails(
    val account: Account,
    val paymentRule: PaymentRule,
    val paymentMethods: List<PaymentMethod>,
    val ableToPay: Boolean,
    val nextDueDate: LocalDate?,
    val hideMaxPayment: Boolean,
    val hideFullPayment: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AutoPayDetails> {
        override fun createFromParcel(parcel: Parcel) =
            AutoPayDetails(
                Account.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<PaymentRule>(AutoPayDetails::class.java.classLoader) as PaymentRule,
                mutableListOf<PaymentMethod>().apply {
                    // The range end is read once, from the count written before the items; a count
                    // of 2 makes the loop read exactly two PaymentMethod entries next.
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readParcelable<PaymentMethod>(AutoPayDetails::class.java.classLoader)!!)
                    }
                },
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<AutoPayDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written without a class-name header, so it must be read back by Account.CREATOR
        // directly, as createFromParcel does, at the same position.
        account.writeToParcel(out, flags)
        out.writeParcelable(paymentRule, flags)
        out.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(if (ableToPay) 1 else 0)
        out.writeSerializable(nextDueDate)
        out.writeInt(if (hideMaxPayment) 1 else 0)
        out.writeInt(if (hideFullPayment) 1 else 0)
    }
}
