/*
 * Singleton event that parcels as one marker int. Its creator reads and discards that int, then
 * returns the same object, so identity comparisons still hold after unparcelling.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal object EmptyState : SylaDorEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    internal class EmptyStateCreator : Parcelable.Creator<EmptyState> {
        override fun createFromParcel(parcel: Parcel): EmptyState {
            parcel.readInt()
            return EmptyState
        }

        override fun newArray(size: Int): Array<EmptyState?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR = EmptyStateCreator()

}
