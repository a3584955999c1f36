/*
 * Holds the manage-account state and converts it to and from a Parcel. The state covers the loaded
 * accounts, the current account, and in-progress and error flags for loading, setting a default
 * and removing. writeToParcel puts the nullable list and the nullable account each behind a
 * presence int, then writes the six flags as ints. ManageAccountModelCreator reads the same
 * sequence back. Both sides share one fixed field order, so adding or reordering a property needs
 * matching edits in both.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.User.PartialAccount

data class ManageAccountModel(
    val accounts: List<PartialAccount>? = null,
    val currentAccount: Account? = null,
    val accountInProgress: Boolean = false,
    val accountError: Boolean = false,
    val setDefaultAccountInProgress: Boolean = false,
    val setDefaultAccountError: Boolean = false,
    val removeAccountInProgress: Boolean = false,
    val removeAccountError: Boolean = false
) : Model, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag is 0 for null; otherwise it is 1, followed by the size and each entry,
        // so [a, b] becomes 1, 2, a, b.
        if (accounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accounts.size)
            accounts.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (currentAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentAccount.writeToParcel(dest, flags)
        }

        // Booleans go out as 1 or 0, in declaration order.
        dest.writeInt(if (accountInProgress) 1 else 0)
        dest.writeInt(if (accountError) 1 else 0)
        dest.writeInt(if (setDefaultAccountInProgress) 1 else 0)
        dest.writeInt(if (setDefaultAccountError) 1 else 0)
        dest.writeInt(if (removeAccountInProgress) 1 else 0)
        dest.writeInt(if (removeAccountError) 1 else 0)
    }

    class ManageAccountModelCreator : Parcelable.Creator<ManageAccountModel> {
        override fun createFromParcel(source: Parcel): ManageAccountModel = source.run {
            val accountsIsNull = readInt()
            val accounts = if (accountsIsNull == 0) {
                null
            } else {
                val size = readInt()
                val list = mutableListOf<PartialAccount>()
                for (i in 0 until size) {
                    list.add(PartialAccount.CREATOR.createFromParcel(source))
                }
                list
            }

            val currentAccountIsNull = readInt()
            val currentAccount = if (currentAccountIsNull == 0) {
                null
            } else {
                Account.CREATOR.createFromParcel(source)
            }

            // Any nonzero int reads as true, which matches the 1 written for true.
            val accountInProgress = readInt() != 0
            val accountError = readInt() != 0
            val setDefaultAccountInProgress = readInt() != 0
            val setDefaultAccountError = readInt() != 0
            val removeAccountInProgress = readInt() != 0
            val removeAccountError = readInt() != 0

            ManageAccountModel(accounts, currentAccount, accountInProgress, accountError, setDefaultAccountInProgress, setDefaultAccountError, removeAccountInProgress, removeAccountError)
        }

        override fun newArray(size: Int): Array<out ManageAccountModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageAccountModel> = ManageAccountModelCreator()
    }
}
