/*
 * PhoneChanged is a repair-container event that carries a possibly null phone number across a
 * Parcel.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

data class PhoneChanged(val phoneNumber: String?) : RepairContainerEvent() {
        override fun describeContents() = 0
        /**
         * writeString and readString both accept null, so a null phoneNumber survives the round
         * trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeString(phoneNumber)
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PhoneChanged> {
                        // This reads the same single string that writeToParcel wrote, in the same
                        // order.
                        override fun createFromParcel(parcel: Parcel) =
                                PhoneChanged(phoneNumber = parcel.readString())

                        override fun newArray(size: Int) = arrayOfNulls<PhoneChanged>(size)
                }
        }
}
