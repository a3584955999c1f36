/*
 * Submits a bill payment of the given amount and method, scheduled for today's local date plus two
 * days, returning the blockingGet result.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import org.threeten.bp.LocalDate

private suspend fun SchedulePickupViewModel.payBillResult2(
    amount: BigDecimal,
    paymentMethod: PaymentMethod
) = billPayService.payBill(
    LocalDate.now().plusDays(2),
    amount,
    paymentMethod
).blockingGet()
