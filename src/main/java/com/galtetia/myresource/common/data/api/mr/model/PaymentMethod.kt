package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import org.threeten.bp.YearMonth
import com.galtetia.myresource.common.domain.PaymentMethod as DomainPaymentMethod

data class PaymentMethod(
    val accountHolderName: String,
    val accountNickName: String?,
    val accountNumberLastFour: String,
    val accountNumberMasked: String,
    val accountType: String,
    val bankName: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val isCredit: Boolean,
    val paymentMethodId: String
) {

    /**
     * When bankName is null it falls back to type and last four digits; accountType must exactly
     * match a BankAccountType constant name, or valueOf throws.
     */
    private fun toBankAccount(paymentMethodId: PaymentMethodId, nickName: String): DomainPaymentMethod.Remote.BankAccount {
        return DomainPaymentMethod.Remote.BankAccount(
            id = paymentMethodId,
            name = accountHolderName,
            nickName = nickName,
            lastFourOfNumber = accountNumberLastFour,
            type = PaymentMethodsStore.BankAccountType.valueOf(this.accountType),
            bankName = this.bankName ?: "${this.accountType} ($accountNumberLastFour)"
        )
    }

    private fun toCreditCard(paymentMethodId: PaymentMethodId, nickName: String): DomainPaymentMethod.Remote.CreditCard {
        // Both expiry fields are required: a null throws from !!, non-numeric text throws
        // NumberFormatException, and a month outside 1..12 makes YearMonth.of throw.
        val expirationMonthYear = YearMonth.of(this.expiryYear!!.toInt(), this.expiryMonth!!.toInt())

        return DomainPaymentMethod.Remote.CreditCard(
            id = paymentMethodId,
            name = accountHolderName,
            nickName = nickName,
            lastFourOfNumber = accountNumberLastFour,
            type = PaymentMethodsStore.CreditCardType.valueOf(accountType),
            expires = expirationMonthYear
        )
    }

    fun toDomainPaymentMethod(): DomainPaymentMethod.Remote {
        val id = PaymentMethodId(paymentMethodId)
        // For example, a null nickname with accountType "VISA" and last four "4321" becomes "VISA
        // (4321)".
        val nickName = accountNickName ?: "$accountType ($accountNumberLastFour)"

        return if (this.isCredit) {
            toCreditCard(id, nickName)
        } else {
            toBankAccount(id, nickName)
        }
    }
}
