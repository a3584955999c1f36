/*
 * Wraps a nullable expiration value as a MainDomainEvent and parcels it as a presence int,
 * followed by the long only when present, which the creator reads back in the same order.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

data class IdTokenChanged(
    val expiration: Long?
) : MainDomainEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (expiration != null) {
            out.writeInt(1)
            out.writeLong(expiration)
        } else {
            out.writeInt(0) // marks a null expiration
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdTokenChanged> = IdTokenChangedCreator()
    }

}

private class IdTokenChangedCreator : Parcelable.Creator<IdTokenChanged> {
    override fun createFromParcel(inParcel: Parcel): IdTokenChanged {
        val expExists = inParcel.readInt() != 0
        // Reading the long only after a nonzero marker keeps the parcel position aligned, and a 0
        // marker yields null.
        val exp = if (expExists) inParcel.readLong() else null
        return IdTokenChanged(exp)
    }

    override fun newArray(size: Int): Array<IdTokenChanged?> {
        return arrayOfNulls(size)
    }
}
