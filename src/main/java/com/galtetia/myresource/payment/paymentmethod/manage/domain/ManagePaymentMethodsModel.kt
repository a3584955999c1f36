/*
 * Holds the screen state for managing payment methods and converts it to and from a Parcel so it
 * can be saved and rebuilt. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order: the account, the loading state, two maps each prefixed by a count, an
 * optional id preceded by a marker, and then three booleans stored as ints. A new field has to be
 * added at the same position in both methods, or every field after it will be read wrongly.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.PaymentMethodId

/**
 * With the defaults, the per-method progress maps are empty and every error flag is off, so a new
 * model needs only an account and a loading state.
 */
data class ManagePaymentMethodsModel(
    val currentAccount: Account,
    val paymentMethodsState: LoadingState<PaymentMethods>,
    val paymentMethodDefaultStates: Map<PaymentMethodId, Progress> = mapOf(),
    val paymentMethodRemoveStates: Map<PaymentMethodId, Progress> = mapOf(),
    val removePaymentMethodId: PaymentMethodId? = null,
    val defaultError: Boolean = false,
    val removeError: Boolean = false,
    val removeAutoPayError: Boolean = false
) : Model, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The account is written in place with no class name, so the reader must rebuild it
        // through Account.CREATOR rather than readParcelable.
        currentAccount.writeToParcel(parcel, flags)
        parcel.writeParcelable(paymentMethodsState, flags)

        // Each map is written as its size followed by its key and value pairs; two entries write
        // 2, k1, v1, k2, v2, and an empty map writes only 0.
        parcel.writeInt(paymentMethodDefaultStates.size)
        paymentMethodDefaultStates.forEach { (k, v) ->
            parcel.writeParcelable(k, flags)
            parcel.writeParcelable(v, flags)
        }

        parcel.writeInt(paymentMethodRemoveStates.size)
        paymentMethodRemoveStates.forEach { (k, v) ->
            parcel.writeParcelable(k, flags)
            parcel.writeParcelable(v, flags)
        }

        // A 0 or 1 marker tells the reader whether a parcelable id follows.
        if (removePaymentMethodId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeParcelable(removePaymentMethodId, flags)
        }

        // Each boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (defaultError) 1 else 0)
        parcel.writeInt(if (removeError) 1 else 0)
        parcel.writeInt(if (removeAutoPayError) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR provides the static CREATOR field that Android looks up to rebuild
     * a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ManagePaymentMethodsModel> {
        override fun createFromParcel(parcel: Parcel): ManagePaymentMethodsModel {
            val currentAccount = Account.CREATOR.createFromParcel(parcel)
            // The !! turns an unexpected null into a NullPointerException instead of a model with
            // no loading state.
            val paymentMethodsState = parcel.readParcelable<LoadingState<PaymentMethods>>(
                ManagePaymentMethodsModel::class.java.classLoader
            )!!

            val defaultSize = parcel.readInt()
            val defaultStates = mutableMapOf<PaymentMethodId, Progress>()
            // Reading exactly the counted pairs keeps the read position aligned with the next
            // section.
            repeat(defaultSize) {
                val key = parcel.readParcelable<PaymentMethodId>(ManagePaymentMethodsModel::class.java.classLoader)!!
                val value = parcel.readParcelable<Progress>(
                    ManagePaymentMethodsModel::class.java.classLoader
                )!!
                defaultStates[key] = value
            }

            val removeSize = parcel.readInt()
            val removeStates = mutableMapOf<PaymentMethodId, Progress>()
            repeat(removeSize) {
                val key = parcel.readParcelable<PaymentMethodId>(ManagePaymentMethodsModel::class.java.classLoader)!!
                val value = parcel.readParcelable<Progress>(
                    ManagePaymentMethodsModel::class.java.classLoader
                )!!
                removeStates[key] = value
            }

            // The marker is read first, and a 0 yields null without consuming a parcelable.
            val removePaymentMethodId =
                if (parcel.readInt() == 0) null else parcel.readParcelable<PaymentMethodId>(
                    ManagePaymentMethodsModel::class.java.classLoader
                )

            // Kotlin evaluates arguments from left to right, so the three readInt calls match the
            // write order of defaultError, removeError and removeAutoPayError.
            return ManagePaymentMethodsModel(
                currentAccount,
                paymentMethodsState,
                defaultStates,
                removeStates,
                removePaymentMethodId,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ManagePaymentMethodsModel?> =
            arrayOfNulls(size)
    }
}
