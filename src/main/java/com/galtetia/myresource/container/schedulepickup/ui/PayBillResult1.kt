/*
 * Pays a bill through billPayService, dated two days after today's local date, and waits on
 * blockingGet for the result.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import org.threeten.bp.LocalDate

private suspend fun SchedulePickupViewModel.payBillResult1(
    amount: BigDecimal,
    paymentMethod: PaymentMethod
) = billPayService.payBill(
    LocalDate.now().plusDays(2),
    amount,
    paymentMethod
).blockingGet()
