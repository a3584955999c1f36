/*
 * Events for the outcome of a payment-method update, as either Success or Error, each carrying the
 * affected method's id. Both types write only that id to a Parcel and read it back in their
 * CREATOR with one readParcelable call, so the outcome comes from which type is built and not from
 * any field.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethodId

sealed class UpdatePaymentMethodResult : ManagePaymentMethodsEvent() {
    /**
     * The layout matches Error exactly, a single PaymentMethodId, so the two types can only be
     * told apart by their class.
     */
    data class Success(
        val paymentMethodId: PaymentMethodId,
    ) : UpdatePaymentMethodResult(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(paymentMethodId, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // The !! throws if the parcel held a null id, rather than returning a Success with
                // no method.
                return Success(parcel.readParcelable<PaymentMethodId>(PaymentMethodId::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The id identifies which method's update failed, so a handler can match the failure to that
     * method.
     */
    data class Error(val paymentMethodId: PaymentMethodId) : UpdatePaymentMethodResult(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(paymentMethodId, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Reading the id back with PaymentMethodId's class loader mirrors the single
                // writeParcelable call in writeToParcel.
                return Error(parcel.readParcelable<PaymentMethodId>(PaymentMethodId::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
