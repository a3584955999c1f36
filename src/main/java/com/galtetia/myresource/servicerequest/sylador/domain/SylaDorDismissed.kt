/*
 * Singleton event for dismissal. It parcels as one placeholder int, which createFromParcel reads
 * and discards so the parcel position advances before the same instance is returned.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

object SylaDorDismissed : SylaDorEvent(), Parcelable {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SylaDorDismissed> {
        override fun createFromParcel(parcel: Parcel): SylaDorDismissed {
            parcel.readInt()
            return SylaDorDismissed
        }

        override fun newArray(size: Int): Array<SylaDorDismissed?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
