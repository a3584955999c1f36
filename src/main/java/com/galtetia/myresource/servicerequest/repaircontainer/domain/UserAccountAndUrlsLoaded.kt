/*
 * The outcome of loading the user, the account and three links is either all of them together or
 * an empty result. AccountLoaded writes the user, the account, then the contact, terms and privacy
 * links, and its creator reads them back in that same order. AccountEmptyResult writes one int
 * marker and skips it again on read.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User

sealed class UserAccountAndUrlsLoaded : RepairContainerEvent() {
    data class AccountLoaded(
        val user: User,
        val account: Account,
        val contactUrl: String,
        val tosUrl: String,
        val privacyPolicyUrl: String
    ) : UserAccountAndUrlsLoaded() {
        /**
         * Any change to this order needs the same change in createFromParcel, since parcel fields
         * have no names and are read strictly by position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            user.writeToParcel(out, flags)
            account.writeToParcel(out, flags)
            out.writeString(contactUrl)
            out.writeString(tosUrl)
            out.writeString(privacyPolicyUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The text form is labelled Success, not AccountLoaded.
         */
        override fun toString(): String {
            return "Success(user=$user, account=$account, contactUrl=$contactUrl, tosUrl=$tosUrl, " +
                "privacyPolicyUrl=$privacyPolicyUrl)"
        }

        class AccountLoadedCreator : Parcelable.Creator<AccountLoaded> {
            override fun newArray(size: Int): Array<AccountLoaded?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): AccountLoaded? {
                // The !! turns a null link into a NullPointerException, so each link string has to
                // be written as non-null.
                return AccountLoaded(
                    user = User.CREATOR.createFromParcel(parcel),
                    account = Account.CREATOR.createFromParcel(parcel),
                    contactUrl = parcel.readString()!!,
                    tosUrl = parcel.readString()!!,
                    privacyPolicyUrl = parcel.readString()!!
                )
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<AccountLoaded> = AccountLoadedCreator()
        }
    }

    object AccountEmptyResult : UserAccountAndUrlsLoaded() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(0x1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class AccountEmptyResultCreator : Parcelable.Creator<AccountEmptyResult> {
            override fun newArray(size: Int): Array<AccountEmptyResult?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): AccountEmptyResult? {
                // The int is read only to move past the marker that writeToParcel wrote.
                parcel.readInt()
                return AccountEmptyResult
            }
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<AccountEmptyResult> = AccountEmptyResultCreator()
    }
}
