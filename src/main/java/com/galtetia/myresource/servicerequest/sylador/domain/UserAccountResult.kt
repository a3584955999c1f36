/*
 * Represents the outcome of loading the user and account: either both objects plus a contact URL,
 * or a none singleton, and each is a Parcelable event. UserAccountLoaded writes the user, then the
 * account, then the URL into one parcel and reads them back in that order with each type's
 * CREATOR. UserAccountNone writes one placeholder int.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User

sealed class UserAccountResult : SylaDorEvent() {
    data class UserAccountLoaded(
        val user: User,
        val account: Account,
        val contactUrl: String,
    ) : UserAccountResult(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserAccountLoaded> {
                // User and Account are read in place from the shared parcel, so each must consume
                // exactly what its own writeToParcel wrote. A null contact URL string makes !!
                // throw.
                override fun createFromParcel(parcel: Parcel): UserAccountLoaded = UserAccountLoaded(
                    User.CREATOR.createFromParcel(parcel),
                    Account.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<UserAccountLoaded?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Success(user=$user, account=$account, contactUrl=$contactUrl)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            user.writeToParcel(out, flags)
            account.writeToParcel(out, flags)
            out.writeString(contactUrl)
        }
    }

    object UserAccountNone : UserAccountResult(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAccountNone> {
            override fun createFromParcel(parcel: Parcel): UserAccountNone {
                parcel.readInt()
                return UserAccountNone
            }

            override fun newArray(size: Int): Array<UserAccountNone?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
