/*
 * Event carrying the numbers to link. The account number is required and the invoice number is
 * optional. Both strings are parcelled in a fixed order and read back in that order.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable

data class LinkAccountRequested(val accountNumber: String, val invoiceNumber: String?) : AccountNumberEvent() {

    /**
     * The account number must be written first, because the creator reads the first string as the
     * account number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(accountNumber)
        parcel.writeString(invoiceNumber)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = LinkAccountRequestedCreator()
    }

    class LinkAccountRequestedCreator : Parcelable.Creator<LinkAccountRequested> {

        /**
         * The !! assumes the first string is non-null, which the non-null accountNumber guarantees
         * at write time.
         */
        override fun createFromParcel(source: Parcel): LinkAccountRequested {

            return LinkAccountRequested(
                accountNumber = source.readString()!!,
                invoiceNumber = source.readString()
            )
        }

        override fun newArray(size: Int): Array<LinkAccountRequested?> = arrayOfNulls(size)
    }
}
