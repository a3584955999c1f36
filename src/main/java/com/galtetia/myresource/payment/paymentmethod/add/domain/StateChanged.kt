/*
 * Event carrying the new state value, possibly null, which round-trips through a Parcel as one
 * string.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class StateChanged(val state: String?) : AddPaymentMethodEvent(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StateChanged> = object : Parcelable.Creator<StateChanged> {

            override fun createFromParcel(parcel: Parcel): StateChanged {
                return StateChanged(
                    with(parcel) {
                        readString()
                    })
            }

            override fun newArray(size: Int): Array<StateChanged?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero flags means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(state)
}
