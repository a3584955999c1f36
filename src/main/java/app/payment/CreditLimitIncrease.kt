// The credit-limit increase request form offered when a pickup would go over the account's credit limit.
package app.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled by hand: writeToParcel and createFromParcel must handle fields in the same order
 * (name, flag, city, flag, stateItems), or reads land on the wrong values.
 */
data class CreditLimitIncrease(
    val name: String,
    val containingSpecialCharacters: Boolean,
    val city: String,
    val containingSpecialCharactersAddress: Boolean,
    val stateItems: StateItems
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditLimitIncrease> = CreditLimitIncreaseCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Booleans go in as 1 or 0 and come back true for any non-zero int.
        dest.writeInt(if (containingSpecialCharacters) 1 else 0)
        dest.writeString(city)
        dest.writeInt(if (containingSpecialCharactersAddress) 1 else 0)
        // stateItems writes its fields inline here; the creator reads them back through
        // StateItems.CREATOR from the same parcel position.
        stateItems.writeToParcel(dest, flags)
    }

    class CreditLimitIncreaseCreator : Parcelable.Creator<CreditLimitIncrease> {
        override fun createFromParcel(source: Parcel): CreditLimitIncrease {
            return CreditLimitIncrease(
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0,
                StateItems.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CreditLimitIncrease?> = arrayOfNulls(size)
    }
}
