/*
 * Stateless singleton event; writing and reading a Parcel each move one int, and unparcelling
 * returns the existing instance rather than a new one.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object DismissRequested : MainDomainEvent() {
    class DismissRequestedCreator : Parcelable.Creator<DismissRequested> {
        override fun createFromParcel(parcel: Parcel) : DismissRequested {
            parcel.readInt()
            return DismissRequested
        }

        override fun newArray(size: Int) : Array<DismissRequested?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder only; its value carries no meaning and is discarded on read.
        out.writeInt(1)
    }

    @JvmField val CREATOR : Parcelable.Creator<DismissRequested> = DismissRequestedCreator()
}
