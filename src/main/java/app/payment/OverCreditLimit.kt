/*
 * Describes a credit check that went over the limit, bundling a remaining-balance payment, a
 * credit limit increase, a support phone, a pickup rate and an optional selection flag. Fields are
 * parceled in declaration order, and the creator reads them back in exactly that order.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Phone

data class OverCreditLimit(
    val payRemainingBalance: PayRemainingBalance,
    val creditLimitIncrease: CreditLimitIncrease,
    val supportPhone: Phone,
    val pickupRate: String,
    val payRemainingBalanceSelected: Boolean?
) : CreditCheck, Parcelable {

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<OverCreditLimit> = OverCreditLimitCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        payRemainingBalance.writeToParcel(dest, flags)
        creditLimitIncrease.writeToParcel(dest, flags)
        supportPhone.writeToParcel(dest, flags)
        dest.writeString(pickupRate)
        // Nullable Boolean: presence flag, then the value when present
        dest.writeInt(if (payRemainingBalanceSelected == null) 0 else {
            dest.writeInt(1)
            if (payRemainingBalanceSelected) 1 else 0
        })
    }

    class OverCreditLimitCreator : Parcelable.Creator<OverCreditLimit> {
        override fun createFromParcel(source: Parcel): OverCreditLimit {
            // The last argument mirrors that encoding: a 0 flag gives null, otherwise a second int
            // is read as the value.
            return OverCreditLimit(
                PayRemainingBalance.CREATOR.createFromParcel(source),
                CreditLimitIncrease.CREATOR.createFromParcel(source),
                creatorOf(Phone::class.java).createFromParcel(source),
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OverCreditLimit?> = arrayOfNulls(size)

    }
}
