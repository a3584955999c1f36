/*
 * Singleton event that makes the reducer set the shown result back to null. Like the other object
 * events, it writes one marker int that its creator reads back and ignores.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable

object ResultCleared : AccountNumberEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR = ResultClearedCreator()

    class ResultClearedCreator : Parcelable.Creator<ResultCleared> {

        // Discards the marker int and returns the singleton, so identity checks in the reducer
        // keep working.
        override fun createFromParcel(source: Parcel): ResultCleared {
            source.readInt()
            return ResultCleared
        }

        override fun newArray(size: Int): Array<ResultCleared?> = arrayOfNulls(size)
    }
}
