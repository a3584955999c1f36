/*
 * Converts the API CreditLimit to the domain one: floats become BigDecimal, nulls stay null, and a
 * status equal to "over" in any letter case sets the over flag.
 */
@file:JvmName("CreditLimitKt")

package com.galtetia.myresource.common.data.api.mr.model

import java.math.BigDecimal
import java.util.Locale

fun CreditLimit.toDomainCreditLimit(): com.galtetia.myresource.common.domain.CreditLimit {
    val creditLimitBigDecimal = this.creditLimit?.let {
        // Going through toString keeps 12.3f as 12.3 instead of the float's exact binary
        // expansion.
        BigDecimal(it.toString())
    }
    val billAmountBigDecimal = this.totalAmount?.let {
        BigDecimal(it.toString())
    }
    return com.galtetia.myresource.common.domain.CreditLimit(
        limit = creditLimitBigDecimal,
        totalAmount = billAmountBigDecimal,
        over = this.creditStatus?.lowercase(Locale.getDefault()) == "over"
    )
}
