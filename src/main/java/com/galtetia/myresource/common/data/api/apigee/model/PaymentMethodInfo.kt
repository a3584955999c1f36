/*
 * Describes a saved payment method; bankInfo and cardInfo both default to null.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class PaymentMethodInfo(
    val accountNickName: String,
    val accountType: String,
    val bankInfo: BankInfo? = null,
    val cardInfo: CardInfo? = null,
    val default: Boolean
)
