/*
 * Represents a pickup rate as either a known string or a shared unknown marker, with both exposing
 * rate and both Parcelable. KnownRate carries its string through the Parcel, while UnknownRate
 * writes only a placeholder int and is always rebuilt as the UNKNOWN singleton.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

sealed interface PickupRate2: Parcelable {
    class KnownRate(override val rate: String) : PickupRate2 {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality and hashing depend only on rate, so two KnownRate objects holding the same
         * string are interchangeable in comparisons and as map keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KnownRate) return false

            if (rate != other.rate) return false

            return true
        }

        override fun hashCode(): Int {
            return rate.hashCode()
        }

        override fun toString(): String {
            return "Ok(rate=$rate)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(rate)
        }

        class KnownRateCreator : Parcelable.Creator<KnownRate> {
            override fun createFromParcel(parcel: Parcel): KnownRate {
                // Throws if the Parcel holds a null string, which writeToParcel does not produce
                // because rate is non-null.
                return KnownRate(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KnownRate?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KnownRate> = KnownRateCreator()
        }
    }

    class UnknownRate private constructor() : PickupRate2 {

        /**
         * Reports the fixed text TBD, so callers can read rate without first checking which
         * subtype they hold.
         */
        override val rate: String
            get() = "TBD"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class UnknownRateCreator : Parcelable.Creator<UnknownRate> {
            override fun createFromParcel(parcel: Parcel): UnknownRate {
                parcel.readInt() // Required since the class has no member data
                return UNKNOWN
            }

            override fun newArray(size: Int): Array<UnknownRate?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val UNKNOWN = UnknownRate()
            @JvmField
            val CREATOR: Parcelable.Creator<UnknownRate> = UnknownRateCreator()
        }
    }
    val rate:String
}
