/*
 * Declares a reactive contract for reading and changing stored payment methods. Each query and
 * change returns an RxJava Single that wraps a Result, while clear returns a Completable. Data to
 * store is passed as one of two Parcelable Upsert variants, so it can travel in an Android Bundle
 * or Intent.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PaymentMethodsStore {

    enum class BankAccountType {
        CHECKING,
        SAVINGS
    }

    enum class CreditCardType {
        AMEX,
        DISCOVER,
        MASTERCARD,
        VISA
    }

    sealed class Upsert : Parcelable {
        @Parcelize
        data class BankAccount(
            val bankAccountType: String,
            val firstName: String,
            val lastName: String,
            val accountHolderName: String,
            val bankPaymentName: String,
            val routingNumber: String,
            val bankAccountNumber: String,
            val bankName: String
        ) : Upsert()

        @Parcelize
        data class CreditCard(
            val type: CreditCardType,
            val firstName: String,
            val middleInitial: String?,
            val lastName: String,
            val cardholderName: String,
            val cardNumber: String,
            val expirationMonth: String,
            val expirationYear: String,
            val cvv: String,
            val paymentName: String,
            val address: String,
            val address2: String? = null,
            val city: String,
            val state: String,
            val countryCode: String,
            val zipCode: String
        ) : Upsert()
    }

    fun get(refresh: Boolean = false): Single<Result<List<PaymentMethod>>>

    fun getSorted(refresh: Boolean = false): Single<Result<PaymentMethods>>

    fun getDefault(refresh: Boolean = false): Single<Result<PaymentMethodId?>>

    fun setDefault(paymentMethodId: PaymentMethodId): Single<Result<Unit>>

    /**
     * Callers must use a named argument for upsert when skipping paymentMethodId, because upsert
     * has no default and comes after the defaulted parameter.
     */
    fun upsert(
        paymentMethodId: PaymentMethodId? = null,
        upsert: Upsert,
        isDefault: Boolean
    ): Single<Result<Unit>>

    fun remove(paymentMethodId: PaymentMethodId): Single<Result<Unit>>

    fun clear(): Completable
}
