/*
 * Bundles a list of spinner items with the selected state string and writes them to a Parcel
 * behind a count prefix.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class StateItems(
    val items: List<SpinnerItem>,
    val selectedState: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the creator how many items to read; two items write 2, then label and
        // value twice, then selectedState, and reading in any other order would misalign every
        // later field.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeString(selectedState)
    }

    class StateItemsCreator : Parcelable.Creator<StateItems> {
        override fun createFromParcel(parcel: Parcel): StateItems {
            val num = parcel.readInt()
            val items = mutableListOf<SpinnerItem>()
            for (i in 0 until num) {
                items += SpinnerItem.CREATOR.createFromParcel(parcel)
            }
            return StateItems(
                items = items,
                selectedState = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StateItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateItems> = StateItemsCreator()
    }
}
