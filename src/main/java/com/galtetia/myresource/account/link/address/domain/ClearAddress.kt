/*
 * Singleton event that makes the reducer drop the stored address; it parcels as one placeholder
 * int.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

object ClearAddress : LinkAccountEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<ClearAddress> = ClearAddressCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(1)
    }

    class ClearAddressCreator : Parcelable.Creator<ClearAddress> {
        override fun createFromParcel(parcel: Parcel): ClearAddress {
            // Consumes the int written by writeToParcel and returns the shared instance, so the
            // reducer's is-check still matches after unparcelling.
            parcel.readInt()
            return ClearAddress
        }

        override fun newArray(size: Int): Array<ClearAddress?> = arrayOfNulls(size)
    }
}
