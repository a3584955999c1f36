/*
 * Event carrying the contact method, email, phone and comments of a repair request, made
 * Parcelable by hand with four strings written and read in the same order.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

data class RepairContainerRequested(
    val contactMethod: String,
    val email: String,
    val phone: String,
    val comments: String,
) : RepairContainerEvent(), Parcelable {
    public class RepairContainerRequestedCreator : Parcelable.Creator<RepairContainerRequested> {
        override fun createFromParcel(parcel: Parcel): RepairContainerRequested {
            // Each !! throws NullPointerException if the parcel holds a null string here;
            // writeToParcel never writes null, since all four properties are non-null.
            return RepairContainerRequested(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RepairContainerRequested?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RepairContainerRequested> =
            RepairContainerRequestedCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contactMethod)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }
}
