/*
 * A singleton auto-pay event with its own Parcelable creator. Parceling writes one placeholder
 * int, and reading consumes that int and then returns the same instance.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable

object AutoPayIdle : AutoPayEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<AutoPayIdle> = AutoPayIdleCreator

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    object AutoPayIdleCreator: Parcelable.Creator<AutoPayIdle> {
        override fun createFromParcel(source: Parcel?): AutoPayIdle {
            // Consuming the placeholder int keeps any later reads from the same parcel aligned.
            source!!.readInt()
            return AutoPayIdle
        }

        override fun newArray(size: Int): Array<AutoPayIdle?> = arrayOfNulls(size)
    }

}
