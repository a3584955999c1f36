/*
 * Event that carries the id of the payment method to update, and that can be written to and
 * rebuilt from a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethodId

data class UpdatePaymentMethodRequested(
    val paymentMethodId: PaymentMethodId,
) : ManagePaymentMethodsEvent(), Parcelable {

    /**
     * Only the id is written, and createFromParcel reads that single parcelable back using
     * PaymentMethodId's class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentMethodId, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePaymentMethodRequested> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentMethodRequested {
            // The !! makes a null id fail at once instead of producing an event with no target.
            return UpdatePaymentMethodRequested(parcel.readParcelable<PaymentMethodId>(PaymentMethodId::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<UpdatePaymentMethodRequested?> {
            return arrayOfNulls(size)
        }
    }
}
