/*
 * Event for leaving the screen, as a singleton object. When parcelled it writes one marker int,
 * which its creator reads and discards before returning the same object. The reducer answers it
 * with an effect chosen by the previous screen.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable

object NavigateBack : AccountNumberEvent() {

    /**
     * The object has no state, so the marker int only keeps the parcel's writes and reads paired.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR = NavigateBackCreator()

    class NavigateBackCreator : Parcelable.Creator<NavigateBack> {

        override fun createFromParcel(source: Parcel): NavigateBack {

            // Consumes the marker int so that later reads start at the right position.
            source.readInt()
            return NavigateBack
        }

        override fun newArray(size: Int): Array<NavigateBack?> = arrayOfNulls(size)
    }
}
