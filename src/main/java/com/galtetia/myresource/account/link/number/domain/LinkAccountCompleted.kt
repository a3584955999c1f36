/*
 * Outcome events of a link attempt, one singleton object per outcome. Each object writes a
 * placeholder int when parcelled, and its creator reads and discards that int before returning the
 * same singleton. Because the same instance comes back, the reducer's when can compare against the
 * object directly. The reducer clears the in-progress flag for every outcome.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable

sealed class LinkAccountCompleted : AccountNumberEvent() {

    /**
     * The reducer turns this into result ERROR.
     */
    object Failed : LinkAccountCompleted() {

        /**
         * An object has no fields, so a marker int is written to keep the parcel's read and write
         * in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = FailedCreator()

        class FailedCreator : Parcelable.Creator<Failed> {

            override fun createFromParcel(source: Parcel): Failed {
                // Consumes the marker int written above so the parcel position stays aligned for
                // anything read after it.
                source.readInt()
                return Failed
            }

            override fun newArray(size: Int): Array<Failed?> = arrayOfNulls(size)
        }
    }

    /**
     * The reducer sets invoiceRequired and clears any shown result, so the next request can carry
     * an invoice number.
     */
    object InvoiceRequired : LinkAccountCompleted() {

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = InvoiceRequiredCreator()

        class InvoiceRequiredCreator : Parcelable.Creator<InvoiceRequired> {

            // Discards the marker int and returns the singleton, never a new instance.
            override fun createFromParcel(source: Parcel): InvoiceRequired {
                source.readInt()
                return InvoiceRequired
            }

            override fun newArray(size: Int): Array<InvoiceRequired?> = arrayOfNulls(size)
        }
    }

    /**
     * The reducer turns this into result SUCCESS.
     */
    object Succeeded : LinkAccountCompleted() {

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = SucceededCreator()

        class SucceededCreator : Parcelable.Creator<Succeeded> {

            // Discards the marker int and returns the singleton itself.
            override fun createFromParcel(source: Parcel): Succeeded {
                source.readInt()
                return Succeeded
            }

            override fun newArray(size: Int): Array<Succeeded?> = arrayOfNulls(size)
        }
    }
}
