/*
 * Event carrying the CVV text as typed, possibly null, which the reducer validates into cvvError.
 * Equality and hashing use only cvv, and the value is parcelled as one nullable string.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

class CvvChanged(
    val cvv: String?
) : CreditCardEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CvvChanged) return false

        if (cvv != other.cvv) return false

        return true
    }

    override fun hashCode(): Int {
        // A null cvv hashes to 0 through Kotlin's nullable hashCode extension.
        return cvv.hashCode()
    }

    override fun toString(): String {
        return "CvvChanged(cvv=$cvv)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cvv)
    }

    companion object CREATOR : Parcelable.Creator<CvvChanged> {
        override fun createFromParcel(parcel: Parcel): CvvChanged {
            return CvvChanged(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CvvChanged?> {
            return arrayOfNulls(size)
        }
    }

}
