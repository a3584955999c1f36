/*
 * Groups the amount due, the payment amount entered and the payment method state, and parcels them
 * in that order.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class PayRemainingBalance(
    val amountDue: AmountDue,
    val paymentAmount: PaymentAmount,
    val paymentMethodItems: PaymentMethodState
) : Parcelable {

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PayRemainingBalance> = PayRemainingBalanceCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name before the contents, so the creator's
        // readParcelable needs a class loader; paymentAmount is written bare and read straight
        // through PaymentAmount.CREATOR.
        dest.writeParcelable(amountDue, flags)
        paymentAmount.writeToParcel(dest, flags)
        dest.writeParcelable(paymentMethodItems, flags)
    }

    class PayRemainingBalanceCreator : Parcelable.Creator<PayRemainingBalance> {
        /**
         * Both readParcelable results are asserted non-null, so a null written in either slot
         * fails here.
         */
        override fun createFromParcel(source: Parcel): PayRemainingBalance {
            return PayRemainingBalance(
                source.readParcelable<AmountDue>(PayRemainingBalance::class.java.classLoader)!!,
                PaymentAmount.CREATOR.createFromParcel(source),
                source.readParcelable<PaymentMethodState>(PayRemainingBalance::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PayRemainingBalance?> = arrayOfNulls(size)

    }
}
