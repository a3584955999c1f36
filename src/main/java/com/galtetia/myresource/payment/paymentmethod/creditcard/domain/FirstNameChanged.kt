/*
 * A credit card event that carries a first name, which may be null. Its parcel form is a single
 * string.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal data class FirstNameChanged(val firstName: String?) : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
    }

    class ParcelCreator : Parcelable.Creator<FirstNameChanged> {
        override fun createFromParcel(parcel: Parcel): FirstNameChanged =
            FirstNameChanged(parcel.readString())

        override fun newArray(size: Int): Array<FirstNameChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstNameChanged> = ParcelCreator()
    }
}
