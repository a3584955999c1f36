package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/** Pays the given amount with the payment method, dated two days from today. */
internal suspend fun SchedulePickupViewModel.payBillResult(
    amount: BigDecimal,
    paymentMethod: PaymentMethod,
) = billPayService.payBill(
    LocalDate.now().plusDays(2),
    amount,
    paymentMethod,
).blockingGet()
