package com.galtetia.myresource.common.domain

import aa.AccountHolderNameChanged
import aa.BankNameChanged
import com.galtetia.myresource.common.data.PaymentOption
import java.math.BigDecimal
import org.threeten.bp.LocalDate

interface PaymentRuleStore {
    /**
     * All rule fields are passed together, so a change to one must resupply the others.
     */
    fun update(
        paymentMethodId: PaymentMethodId,
        maxPaymentAmount: BigDecimal,
        startDate: LocalDate,
        paymentOption: PaymentOption
    ): BankNameChanged

    /**
     * A bare get() passes refresh = false.
     */
    fun get(
        refresh: Boolean = false,
    ): BankNameChanged

    fun remove(): BankNameChanged
    fun clear(): AccountHolderNameChanged
}
