/*
 * Event carrying the account number as typed, which may be null. It survives parcelling by writing
 * that single string and reading it back in the same position. The reducer re-checks its length on
 * every change.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable

data class AccountNumberChanged(val accountNumber: String?) : AccountNumberEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(accountNumber)

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = AccountNumberChangedCreator()
    }

    class AccountNumberChangedCreator : Parcelable.Creator<AccountNumberChanged> {

        /**
         * Reads the one string that writeToParcel wrote, so a null written there comes back as a
         * null account number.
         */
        override fun createFromParcel(source: Parcel): AccountNumberChanged =
            AccountNumberChanged(source.readString())

        override fun newArray(size: Int): Array<AccountNumberChanged?> = arrayOfNulls(size)
    }
}
