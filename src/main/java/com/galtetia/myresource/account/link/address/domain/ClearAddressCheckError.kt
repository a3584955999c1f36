/*
 * Singleton event that makes the reducer reset addressCheckError to false; it is Parcelable by
 * writing one placeholder int.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

object ClearAddressCheckError : LinkAccountEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<ClearAddressCheckError> = ClearAddressCheckErrorCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(1)
    }

    class ClearAddressCheckErrorCreator : Parcelable.Creator<ClearAddressCheckError> {
        override fun createFromParcel(parcel: Parcel): ClearAddressCheckError {
            // Discards the placeholder and returns the singleton, so the reducer's is-check
            // matches the unparcelled event.
            parcel.readInt()
            return ClearAddressCheckError
        }

        override fun newArray(size: Int): Array<ClearAddressCheckError?> = arrayOfNulls(size)
    }
}
