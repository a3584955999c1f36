/*
 * A credit card event that carries a last name, which may be null. Its parcel form is exactly one
 * string, so writeToParcel and createFromParcel must change together if a field is added.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable

internal data class LastNameChanged(val lastName: String?) : CreditCardEvent(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lastName)
    }

    class ParcelCreator : Parcelable.Creator<LastNameChanged> {
        /**
         * A null or empty last name is kept as given; nothing is checked here.
         */
        override fun createFromParcel(parcel: Parcel): LastNameChanged =
            LastNameChanged(parcel.readString())

        override fun newArray(size: Int): Array<LastNameChanged?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastNameChanged> = ParcelCreator()
    }
}
