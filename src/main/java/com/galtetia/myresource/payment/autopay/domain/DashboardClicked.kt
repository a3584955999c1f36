/*
 * Singleton event for a tap on the dashboard. Its parcel form is a single marker int, which the
 * creator reads and discards before returning the one shared instance.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable

internal object DashboardClicked : AutoPayEvent() {
    override fun describeContents(): Int = 0

    /**
     * Must stay paired with the readInt in createFromParcel so both sides move through the parcel
     * by the same amount.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<DashboardClicked> {
            override fun createFromParcel(parcel: Parcel): DashboardClicked {
                parcel.readInt()
                // We don't need to restore anything from the parcel, this is a singleton!
                return DashboardClicked
            }

            override fun newArray(size: Int): Array<DashboardClicked?> = arrayOfNulls(size)
        }
}
