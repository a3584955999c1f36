/*
 * Holds the bill-pay screen state: account, payment methods, entered amount, progress and error
 * flags, and the last payment result. The updater swaps in copies per event rather than mutating
 * it. writeToParcel and createFromParcel must keep the same field order and encoding, since the
 * parcel carries no field names.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import java.time.Clock
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import org.threeten.bp.LocalDate

data class BillPayModel(
    val currentAccount: Account,
    val paymentMethods: List<PaymentMethod>? = null,
    val selectedPaymentMethod: PaymentMethod? = null,
    val paymentAmountTotal: BigDecimal? = null,
    val paymentAmountError: Boolean = false,
    val pendingPayment: Boolean = false,
    val paymentInProgress: Boolean = false,
    val paymentFinished: PaymentsState? = null,
    val email: String? = null,
    val termsOfUseUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val paymentDetailsError: Boolean = false,
    val paymentDetailsInProgress: Boolean = true
) : Model, Parcelable {

    /**
     * Computed in the class body, so it is neither parceled nor part of equals, and is recomputed
     * from the current clock whenever a model is built. If the earliest date is day D, this is D
     * plus 30.
     */
    val latestPaymentDate : LocalDate = earliestPaymentDate().plusDays(30)

    /**
     * Reads the clock twice in US/Central and compares the time against 17:00 that day. Strictly
     * after it, for example 17:30, the earliest date is tomorrow, while 16:59 or exactly 17:00
     * gives today. The date is rebuilt from the java.time fields as a threetenbp LocalDate.
     */
    fun earliestPaymentDate(): LocalDate {
        val zone = ZoneId.of("US/Central")
        val now = ZonedDateTime.now(zone)
        val almostFivePm = ZonedDateTime.now(Clock.system(zone)).with(LocalTime.of(17,0))

        val today = LocalDate.of(now.year, now.monthValue, now.dayOfMonth)
        return if (now.isAfter(almostFivePm)) today.plusDays(1) else today
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentAccount.writeToParcel(parcel, flags)
        val paymentList = paymentMethods
        // A 0 marks a null list. Otherwise it writes 1, then the size, then each method, so an
        // empty list is written as 1 followed by 0.
        if (paymentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentList.size)
            paymentList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeParcelable(selectedPaymentMethod, flags)
        parcel.writeSerializable(paymentAmountTotal)
        // Booleans are stored as ints, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (paymentAmountError) 1 else 0)
        parcel.writeInt(if (pendingPayment) 1 else 0)
        parcel.writeInt(if (paymentInProgress) 1 else 0)
        parcel.writeParcelable(paymentFinished, flags)
        parcel.writeString(email)
        parcel.writeString(termsOfUseUrl)
        parcel.writeString(privacyPolicyUrl)
        parcel.writeInt(if (paymentDetailsError) 1 else 0)
        parcel.writeInt(if (paymentDetailsInProgress) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillPayModel> {
        override fun createFromParcel(parcel: Parcel): BillPayModel {
            return BillPayModel(
                Account.CREATOR.createFromParcel(parcel),
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        MutableList<PaymentMethod>(readInt()) {
                            // Reads exactly the count written before the elements; the assertion
                            // throws if an element comes back null.
                            readParcelable<PaymentMethod>(BillPayModel::class.java.classLoader)!!
                        }
                    }
                },
                parcel.readParcelable(BillPayModel::class.java.classLoader),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(BillPayModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BillPayModel?> {
            return arrayOfNulls(size)
        }
    }
}
