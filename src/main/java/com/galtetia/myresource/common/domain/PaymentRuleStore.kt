/*
 * Contract for saving, reading, removing and clearing the payment rule. Update, get and remove
 * report through Result, while clear returns a bare Completable with no result value.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single
import com.galtetia.myresource.common.data.PaymentOption
import java.math.BigDecimal
import org.threeten.bp.LocalDate

interface PaymentRuleStore {
    fun update(
        paymentMethodId: PaymentMethodId,
        maxPaymentAmount: BigDecimal,
        startDate: LocalDate,
        paymentOption: PaymentOption
    ): Single<Result<Unit>>

    fun get(
        refresh: Boolean = false,
    ): Single<Result<PaymentRule>>

    fun remove(): Single<Result<Unit>>
    fun clear(): Completable
}
