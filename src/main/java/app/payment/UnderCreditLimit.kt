/*
 * A CreditCheck that carries a pickup rate, with value equality on that rate and Parcel support.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

class UnderCreditLimit(val pickupRate: PickupRate2) : CreditCheck{
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnderCreditLimit) return false

        // Comparison relies on PickupRate2 equality: KnownRate compares strings, while UnknownRate
        // relies on the shared UNKNOWN instance.
        if (pickupRate != other.pickupRate) return false

        return true
    }

    override fun hashCode(): Int {
        return pickupRate.hashCode()
    }

    override fun toString(): String {
        return "UnderCreditLimit(pickupRate=$pickupRate)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the concrete class name with the data, so readParcelable can pick
        // the KnownRate or UnknownRate creator through the class loader; a null result throws at
        // the !!.
        out.writeParcelable(pickupRate, flags)
    }

    class UnderCreditLimitCreator : Parcelable.Creator<UnderCreditLimit> {
        override fun createFromParcel(parcel: Parcel): UnderCreditLimit {
            return UnderCreditLimit(parcel.readParcelable<PickupRate2>(UnderCreditLimit::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<UnderCreditLimit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnderCreditLimit> = UnderCreditLimitCreator()
    }
}
