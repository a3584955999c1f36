/*
 * Singleton credit check with no data; parceling writes one placeholder int, which the creator
 * reads and discards before returning the same EmptyDetail instance.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

object EmptyDetail : CreditCheck, Parcelable {

    @JvmField @Suppress("Unused")
    val CREATOR: Parcelable.Creator<EmptyDetail> = EmptyDetailCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class EmptyDetailCreator : Parcelable.Creator<EmptyDetail> {
        override fun createFromParcel(source: Parcel): EmptyDetail? {
            source.readInt()
            return EmptyDetail
        }

        override fun newArray(size: Int): Array<EmptyDetail?> = arrayOfNulls(size)

    }
}
