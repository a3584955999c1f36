/*
 * Singleton event asking to show the account-number screen for the address already held in the
 * model; the reducer ignores it while no address is stored.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

object ShowAddress : LinkAccountEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<ShowAddress> = ShowAddressCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(1)
    }

    class ShowAddressCreator : Parcelable.Creator<ShowAddress> {
        override fun createFromParcel(parcel: Parcel): ShowAddress {
            // Discards the placeholder int written by writeToParcel.
            parcel.readInt()
            return ShowAddress
        }

        override fun newArray(size: Int): Array<ShowAddress?> = arrayOfNulls(size)
    }
}
