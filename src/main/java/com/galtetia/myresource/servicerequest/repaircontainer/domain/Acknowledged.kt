/*
 * Acknowledged is a parameterless repair-container event and a singleton, so unparcelling returns
 * the same object. It writes one int that createFromParcel reads and discards.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

object Acknowledged : RepairContainerEvent() {
        override fun describeContents() = 0
        /**
         * The single int gives the parcel a payload, and the read in createFromParcel keeps the
         * two sides in step.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Acknowledged> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                        readInt()
                        Acknowledged
                }

                override fun newArray(size: Int) = arrayOfNulls<Acknowledged>(size)
        }
}
