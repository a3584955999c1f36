/*
 * Data-free singleton credit check; it writes one placeholder int to a Parcel, and the creator
 * consumes that int and hands back the EmptyItem object itself.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

object EmptyItem : CreditCheck, Parcelable {

    @JvmField @Suppress("Unused")
    val CREATOR: Parcelable.Creator<EmptyItem> = EmptyItemCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class EmptyItemCreator : Parcelable.Creator<EmptyItem> {
        override fun createFromParcel(source: Parcel): EmptyItem? {
            source.readInt()
            return EmptyItem
        }

        override fun newArray(size: Int): Array<EmptyItem?> = arrayOfNulls(size)

    }
}
