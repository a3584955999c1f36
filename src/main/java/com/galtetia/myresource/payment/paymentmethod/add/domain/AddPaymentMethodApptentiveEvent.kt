/*
 * Lists the add-payment-method Apptentive events, each tied to its event string, and makes them
 * parcelable by writing the constant's name and resolving it back with valueOf.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class AddPaymentMethodApptentiveEvent(override val event: String) : ApptentiveEvent {

    AttemptAddBankAccount("bank_account_add"),
    AttemptAddCreditCard("credit_card_add"),

    BankAccountBackPressed("bank_account_back"),
    CreditCardBackPressed("credit_card_back");

    class AddPaymentMethodEventParcelCreator : Parcelable.Creator<AddPaymentMethodApptentiveEvent> {
        override fun createFromParcel(parcel: Parcel): AddPaymentMethodApptentiveEvent =
            AddPaymentMethodApptentiveEvent.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AddPaymentMethodApptentiveEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPaymentMethodApptentiveEvent> =
            AddPaymentMethodEventParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
