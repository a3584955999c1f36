/*
 * A bank account event holding the edited last name, which may be null, sent through a Parcel as a
 * single string.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

data class LastNameChanged(val lastName: String?) : BankAccountEvent() {
    companion object CREATOR : Parcelable.Creator<LastNameChanged> {
        override fun createFromParcel(parcel: Parcel): LastNameChanged {
            return LastNameChanged(parcel.readString())
        }

        override fun newArray(size: Int): Array<LastNameChanged?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel must read exactly one string for the
        // two to stay in step.
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
