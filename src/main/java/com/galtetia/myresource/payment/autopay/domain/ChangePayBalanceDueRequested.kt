/*
 * Event carrying the user's yes or no choice on paying the balance due. It is stored in a parcel
 * as 1 for true and 0 for false.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable

data class ChangePayBalanceDueRequested(val payBalanceDue: Boolean): AutoPayEvent() {

    companion object CREATOR : Parcelable.Creator<ChangePayBalanceDueRequested> {
        /**
         * Any non-zero int reads back as true, which matches the 1 written for true.
         */
        override fun createFromParcel(parcel: Parcel) = ChangePayBalanceDueRequested(parcel.readInt() != 0)
        override fun newArray(size: Int): Array<ChangePayBalanceDueRequested?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (payBalanceDue) 1 else 0)
    }
}
