/*
 * Singleton event that makes the reducer set linkAccountResult back to null; it parcels as one
 * placeholder int and unparcels to the same instance.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

object ClearLinkAccountResult : LinkAccountEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<ClearLinkAccountResult> = ClearLinkAccountResultCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(1)
    }

    class ClearLinkAccountResultCreator : Parcelable.Creator<ClearLinkAccountResult> {
        override fun createFromParcel(parcel: Parcel): ClearLinkAccountResult {
            // Reading the int keeps the parcel position in step with writeToParcel.
            parcel.readInt()
            return ClearLinkAccountResult
        }

        override fun newArray(size: Int): Array<ClearLinkAccountResult?> = arrayOfNulls(size)
    }
}
