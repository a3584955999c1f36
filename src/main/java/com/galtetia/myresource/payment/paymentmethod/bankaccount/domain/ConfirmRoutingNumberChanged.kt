/*
 * Event carrying both the routing number and its confirmation so the reducer can compare them
 * together; both are nullable and serialized to a Parcel by hand.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class ConfirmRoutingNumberChanged(
    val routingNumber: String?,
    val confirmRoutingNumber: String?
): BankAccountEvent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order here must match the read order in the creator, routing number first,
            // or the two values come back exchanged.
            out.writeString(routingNumber)
            out.writeString(confirmRoutingNumber)
        }

        class ConfirmRoutingNumberChangedCreator : Parcelable.Creator<ConfirmRoutingNumberChanged> {
            override fun createFromParcel(parcel: Parcel): ConfirmRoutingNumberChanged =
                ConfirmRoutingNumberChanged(
                    routingNumber = parcel.readString(),
                    confirmRoutingNumber = parcel.readString()
                )

            override fun newArray(size: Int): Array<ConfirmRoutingNumberChanged?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfirmRoutingNumberChanged> = ConfirmRoutingNumberChangedCreator()
        }
    }
