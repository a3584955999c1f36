/*
 * Event carrying the invoice number as typed, which may be null. It is parcelled as one string and
 * read back from the same position. The reducer validates it only once an invoice has been asked
 * for.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable

data class InvoiceNumberChanged(val invoiceNumber: String?) : AccountNumberEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(invoiceNumber)

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = InvoiceNumberChangedCreator()
    }

    class InvoiceNumberChangedCreator : Parcelable.Creator<InvoiceNumberChanged> {

        /**
         * Reads back the single string written by writeToParcel, keeping null as null.
         */
        override fun createFromParcel(source: Parcel): InvoiceNumberChanged =
            InvoiceNumberChanged(source.readString())

        override fun newArray(size: Int): Array<InvoiceNumberChanged?> = arrayOfNulls(size)
    }
}
