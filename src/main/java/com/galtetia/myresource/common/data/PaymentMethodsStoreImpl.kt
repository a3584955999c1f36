package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.PaymentMethodEntity
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethodsStore

import org.threeten.bp.YearMonth

/**
 * Missing nickname or bank name falls back to "type (last four)"; type X ending 1234 gives "X
 * (1234)". accountType must equal an enum constant name, or valueOf throws. Credit rows need both
 * expiry fields, or !! throws.
 */
private fun PaymentMethodEntity.toPaymentMethod(): PaymentMethod = if (!isCredit)
    PaymentMethod.Remote.BankAccount(
        PaymentMethodId(id),
        accountHolderName,
        accountNickName ?: "$accountType ($accountNumberLastFour)",
        accountNumberLastFour,
        PaymentMethodsStore.BankAccountType.valueOf(accountType),
        bankName ?: "$accountType ($accountNumberLastFour)"
    )
else PaymentMethod.Remote.CreditCard(
    id = PaymentMethodId(id),
    name = accountHolderName,
    nickName = accountNickName ?: "$accountType ($accountNumberLastFour)",
    lastFourOfNumber = accountNumberLastFour,
    type = PaymentMethodsStore.CreditCardType.valueOf(accountType),
    expires = YearMonth.of(expiryYear!!, expiryMonth!!)
)

/**
 * isCredit records which kind a row holds. Only credit rows get expiry values, which
 * toPaymentMethod requires.
 */
private fun PaymentMethod.Remote.toPaymentMethodEntity(): PaymentMethodEntity = when (this) {
    is PaymentMethod.Remote.BankAccount -> PaymentMethodEntity(
        id.value,
        name,
        nickName,
        lastFourOfNumber,
        type.name,
        bankName,
        null,
        null,
        false
    )
    is PaymentMethod.Remote.CreditCard -> PaymentMethodEntity(
        id.value,
        name,
        nickName,
        lastFourOfNumber,
        type.name,
        null,
        expires.x(),
        expires.A(),
        true
    )
}
