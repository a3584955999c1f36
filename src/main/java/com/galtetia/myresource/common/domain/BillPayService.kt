/*
 * Declares bill payment: payBill emits a Confirmation whose paymentId can be passed to cancel.
 * Both methods carry failure inside Result within a Single.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Single
import org.threeten.bp.LocalDate
import java.math.BigDecimal

interface BillPayService {
  data class Confirmation(
    val paymentId: PaymentId,
    val date: LocalDate,
    val amount: BigDecimal,
    val paymentMethod: PaymentMethod? = null
  )

  fun payBill(
    date: LocalDate,
    amount: BigDecimal,
    paymentMethod: PaymentMethod
  ): Single<Result<Confirmation>>

  fun cancel(paymentId: PaymentId): Single<Result<Unit>>
}
