/*
 * A credit card event that carries the state value, which may be null. It is written to a parcel
 * as one string and restored through ParcelCreator, which CREATOR exposes.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal data class StateChanged(val state: String?) : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state)
    }

    class ParcelCreator : Parcelable.Creator<StateChanged> {
        /**
         * Reads the single string that writeToParcel wrote, including null.
         */
        override fun createFromParcel(parcel: Parcel): StateChanged = StateChanged(parcel.readString())
        override fun newArray(size: Int): Array<StateChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateChanged> = ParcelCreator()
    }
}
