/*
 * Carries the five text fields of a report request as an event that can pass through an Android
 * Parcel. writeToParcel and CREATOR must keep the same field order, since a Parcel is read back by
 * position.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

data class ReportSylaDorRequested(
    val contactMethod: String,
    val email: String,
    val phone: String,
    val purchaseOrder: String,
    val comments: String,
) : SylaDorEvent(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportSylaDorRequested> {
            // Each readString is forced non-null with !!, so a parcel holding a null string, or
            // written in a different order or count, throws instead of building the object.
            override fun createFromParcel(parcel: Parcel): ReportSylaDorRequested =
                ReportSylaDorRequested(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<ReportSylaDorRequested?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contactMethod)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(purchaseOrder)
        out.writeString(comments)
    }
}
