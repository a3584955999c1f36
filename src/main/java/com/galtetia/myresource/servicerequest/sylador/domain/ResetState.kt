/*
 * Singleton event written as one dummy int. Reading consumes that int before returning the
 * existing ResetState object, so the parcel stays aligned and no second instance is created.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal object ResetState : SylaDorEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    internal class ResetStateCreator : Parcelable.Creator<ResetState> {
        override fun createFromParcel(parcel: Parcel): ResetState {
            parcel.readInt()
            return ResetState
        }

        override fun newArray(size: Int): Array<ResetState?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR = ResetStateCreator()

}
