@file:JvmName("PaymentMethodV2Kt")

package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import org.threeten.bp.YearMonth
import com.galtetia.myresource.common.domain.PaymentMethod as DomainPaymentMethod

private fun PaymentMethodV2.toCreditCard(paymentMethodId: PaymentMethodId, nickName: String): DomainPaymentMethod.Remote.CreditCard {
    // ExpiryDate is "month/year"
    val parts = ExpiryDate!!.split("/")
    // For example, "07/2027" splits into "07" and "2027", giving July 2027; text without a slash
    // makes parts[1] throw.
    val expirationMonthYear = YearMonth.of(parts[1].toInt(), parts[0].toInt())

    return DomainPaymentMethod.Remote.CreditCard(
        id = paymentMethodId,
        name = HolderName,
        nickName = nickName,
        lastFourOfNumber = CcNumberPresent,
        type = PaymentMethodsStore.CreditCardType.valueOf(toTypeName(AccountType)),
        expires = expirationMonthYear
    )
}

private fun PaymentMethodV2.toBankAccount(paymentMethodId: PaymentMethodId, nickName: String): DomainPaymentMethod.Remote.BankAccount {
    val accountTypeString = toTypeName(AccountType)
    val bankName = this.BankName ?: "$accountTypeString ($CcNumberPresent)"
    val accountType = PaymentMethodsStore.BankAccountType.valueOf(toTypeName(AccountType))

    return DomainPaymentMethod.Remote.BankAccount(
        id = paymentMethodId,
        name = HolderName,
        nickName = nickName,
        lastFourOfNumber = CcNumberPresent,
        type = accountType,
        bankName = bankName
    )
}

fun PaymentMethodV2.toDomainPaymentMethod(): DomainPaymentMethod.Remote {
    val id = PaymentMethodId(PaymentInstrumentId)
    // The fallback uses the translated name, so AccountType "3" with CcNumberPresent "5678" gives
    // "CHECKING (5678)".
    val nickName = NickName ?: "${toTypeName(AccountType)} ($CcNumberPresent)"
    val paymentMethod =  when (Credit) {
        "Y" -> toCreditCard(id, nickName)
        "N" -> toBankAccount(id, nickName)
        else -> error("Credit $Credit is not valid")
    }
    return paymentMethod
}

private fun toTypeName(typeName: String) : String {
    return when (typeName) {
        "1" -> "VISA"
        "2" -> "MASTERCARD"
        "3" -> "CHECKING"
        "4" -> "SAVINGS"
        "5" -> "AMEX"
        "6" -> "DISCOVER"
        else -> error("AccountType $typeName is not valid")
    }
}
