/*
 * Singleton event parcelled as a single placeholder int. The creator consumes that int to keep the
 * parcel offset aligned and then hands back the one shared IdleState instance.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal object IdleState : SylaDorEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    internal class IdleStateCreator : Parcelable.Creator<IdleState> {
        override fun createFromParcel(parcel: Parcel): IdleState {
            parcel.readInt()
            return IdleState
        }

        override fun newArray(size: Int): Array<IdleState?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR = IdleStateCreator()

}
