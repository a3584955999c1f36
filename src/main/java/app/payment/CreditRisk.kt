/*
 * Models a credit check outcome that bundles a remaining-balance payment, a support phone and a
 * pickup rate, and flattens it into a Parcel. writeToParcel and CreditRiskCreator must agree on
 * field order: balance, then phone, then the rate string.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Phone

data class CreditRisk(
    val payRemainingBalance: PayRemainingBalance,
    val supportPhone: Phone,
    val pickupRate: String
) : CreditCheck, Parcelable {

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<CreditRisk> = CreditRiskCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Each nested value writes its own fields inline with no type header, so the creator must read
     * them back with the matching creators in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        payRemainingBalance.writeToParcel(dest, flags)
        supportPhone.writeToParcel(dest, flags)
        dest.writeString(pickupRate)
    }

    class CreditRiskCreator : Parcelable.Creator<CreditRisk> {
        override fun createFromParcel(source: Parcel): CreditRisk {
            return CreditRisk(
                PayRemainingBalance.CREATOR.createFromParcel(source),
                creatorOf(Phone::class.java).createFromParcel(source),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditRisk?> {
            return Array(size) { null }
        }

    }
}
