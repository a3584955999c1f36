/*
 * Sealed pair of singleton events that report whether the link-account request succeeded or
 * failed. The reducer maps them to a linkAccountResult of SUCCESS or ERROR and clears
 * linkAccountInProgress. Each object parcels as one placeholder int and unparcels to itself.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, the reducer's when over these two objects needs no else branch.
 */
sealed class LinkAccountResultEvent : LinkAccountEvent() {
    object LinkAccountSuccess : LinkAccountResultEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAccountSuccess> = LinkAccountSuccessCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        class LinkAccountSuccessCreator : Parcelable.Creator<LinkAccountSuccess> {
            override fun createFromParcel(parcel: Parcel): LinkAccountSuccess {
                // Read only to keep the parcel position in step with writeToParcel.
                parcel.readInt()
                return LinkAccountSuccess
            }

            override fun newArray(size: Int): Array<LinkAccountSuccess?> = arrayOfNulls(size)
        }
    }

    /**
     * The reducer matches this by equality rather than an is-check, which works because there is
     * only one instance.
     */
    object LinkAccountFailure : LinkAccountResultEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAccountFailure> = LinkAccountFailureCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        class LinkAccountFailureCreator : Parcelable.Creator<LinkAccountFailure> {
            override fun createFromParcel(parcel: Parcel): LinkAccountFailure {
                // Same placeholder read as for LinkAccountSuccess.
                parcel.readInt()
                return LinkAccountFailure
            }

            override fun newArray(size: Int): Array<LinkAccountFailure?> = arrayOfNulls(size)
        }
    }
}
