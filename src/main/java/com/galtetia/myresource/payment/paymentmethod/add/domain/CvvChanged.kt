/*
 * Event carrying a new, possibly null cvv value, with a hand-written Parcelable implementation for
 * saving and restoring it.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class CvvChanged(
        val cvv: String?): AddPaymentMethodEvent(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the one string that createFromParcel reads back; null is preserved through the round
     * trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cvv)
    }

    /**
     * The companion named CREATOR supplies the static field Android requires.
     */
    companion object CREATOR : Parcelable.Creator<CvvChanged> {
        override fun createFromParcel(parcel: Parcel): CvvChanged {
            return CvvChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<CvvChanged?> {
            return arrayOfNulls(size)
        }
    }

}
