/*
 * Models the two outcomes of an account lookup as manage-account events that can be written to a
 * Parcel and rebuilt from it. Pending carries no data and writes one marker int. Resolved hands
 * its whole payload to Account's own parcel code, so reading has to follow the same order as
 * writing.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account

sealed class AccountResult : ManageAccountEvent() {
    object Pending : AccountResult(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Pending> {
            override fun createFromParcel(source: Parcel): Pending = source.run {
                // Consumes the marker int written by writeToParcel, so the parcel position ends up
                // where the writer left it.
                readInt()
                Pending
            }

            override fun newArray(size: Int): Array<out Pending?> = arrayOfNulls(size)
        }
    }

    data class Resolved(val account: Account) : AccountResult(), Parcelable {
        override fun describeContents(): Int = 0

        override fun toString(): String = "Success(account=$account)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            account.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Resolved> {
                override fun createFromParcel(source: Parcel): Resolved = source.run {
                    Resolved(Account.CREATOR.createFromParcel(this))
                }

                override fun newArray(size: Int): Array<out Resolved?> = arrayOfNulls(size)
            }
        }
    }
}
