/*
 * Models payment methods as a closed hierarchy. Local variants wrap an Upsert input and derive
 * their display fields from it, while Remote variants carry every field directly. Each leaf is a
 * parcelable data class whose toString returns its nickname, so callers needing only id, nickname
 * or last four digits can use the base type.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethodsStore.BankAccountType
import com.galtetia.myresource.common.domain.PaymentMethodsStore.CreditCardType
import com.galtetia.myresource.common.domain.PaymentMethodsStore.Upsert
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.YearMonth

sealed class PaymentMethod : Parcelable {
    abstract val id: PaymentMethodId
    abstract val nickName: String
    abstract val lastFourOfNumber: String

    sealed class Local : PaymentMethod() {
        @Parcelize
        data class BankAccount(
            override val id: PaymentMethodId = PaymentMethodId(""),
            val upsert: Upsert.BankAccount,
            val type: BankAccountType
        ) : Local() {
            /**
             * Not written to the parcel; it is recomputed from upsert when the object is
             * recreated, so it stays consistent with the wrapped input.
             */
            @IgnoredOnParcel
            override val nickName: String = upsert.bankPaymentName

            /**
             * takeLast keeps the whole string when it is shorter than four characters, so "123"
             * stays "123".
             */
            @IgnoredOnParcel
            override val lastFourOfNumber: String = upsert.bankAccountNumber.takeLast(4)

            override fun toString(): String = nickName
        }

        @Parcelize
        data class CreditCard(
            override val id: PaymentMethodId = PaymentMethodId(""),
            val upsert: Upsert.CreditCard,
            val type: CreditCardType
        ) : Local() {
            @IgnoredOnParcel
            override val nickName: String = upsert.paymentName

            @IgnoredOnParcel
            override val lastFourOfNumber: String = upsert.cardNumber.takeLast(4)

            override fun toString(): String = nickName
        }
    }

    sealed class Remote : PaymentMethod() {
        /**
         * Only remote variants have a name, which is kept separately from nickName.
         */
        abstract val name: String

        @Parcelize
        data class BankAccount(
            override val id: PaymentMethodId,
            override val name: String,
            override val nickName: String,
            override val lastFourOfNumber: String,
            val type: BankAccountType,
            val bankName: String
        ) : Remote() {
            override fun toString(): String = nickName
        }

        @Parcelize
        data class CreditCard(
            override val id: PaymentMethodId,
            override val name: String,
            override val nickName: String,
            override val lastFourOfNumber: String,
            val type: CreditCardType,
            val expires: YearMonth
        ) : Remote() {
            override fun toString(): String = nickName
        }
    }
}
