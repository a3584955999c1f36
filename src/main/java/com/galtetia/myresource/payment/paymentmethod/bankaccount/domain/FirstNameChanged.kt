/*
 * A bank account event holding the edited first name, which may be null, that round-trips through
 * a Parcel as one string.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class FirstNameChanged(val firstName: String?) : BankAccountEvent() {
    companion object CREATOR : Parcelable.Creator<FirstNameChanged> {
        override fun createFromParcel(parcel: Parcel): FirstNameChanged {
            // Reads back the single string that writeToParcel wrote, so a null first name comes
            // back as null.
            return FirstNameChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<FirstNameChanged?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
