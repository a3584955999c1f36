/*
 * Defines the account-list events of the manage-account flow and their Parcel round trip. Initial
 * writes one marker int, reads it back and always returns the same object. Success writes an
 * optional list of partial accounts and then the current account. Its CREATOR reads the fields
 * back in exactly that order, so any change to one side must be mirrored on the other.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User.PartialAccount

sealed class AccountsEvent : ManageAccountEvent() {
    object Initial : AccountsEvent(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Initial> {
            override fun createFromParcel(source: Parcel): Initial = source.run {
                readInt()
                Initial
            }

            override fun newArray(size: Int): Array<out Initial?> = arrayOfNulls(size)
        }
    }

    data class Success(val accounts: List<PartialAccount>?, val currentAccount: Account) : AccountsEvent(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A 0 flag records a null list, so it is rebuilt as null rather than as an empty list.
            // An empty list writes 1 and then a size of 0.
            if (accounts == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(accounts.size)
                accounts.forEach { partialAccount ->
                    partialAccount.writeToParcel(dest, flags)
                }
            }
            currentAccount.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                override fun createFromParcel(source: Parcel): Success = source.run {
                    // For a list of two accounts, the parcel holds 1, 2, the two partial accounts,
                    // then the current account. Reading walks back through that same sequence.
                    val accountsPresent = readInt()
                    val accounts = if (accountsPresent == 0) {
                        null
                    } else {
                        val size = readInt()
                        val accs = mutableListOf<PartialAccount>()
                        for (index in 0 until size) {
                            accs.add(PartialAccount.CREATOR.createFromParcel(source))
                        }
                        accs
                    }
                    val currentAccount = Account.CREATOR.createFromParcel(source)
                    Success(accounts, currentAccount)
                }

                override fun newArray(size: Int): Array<out Success?> = arrayOfNulls(size)
            }
        }
    }
}
