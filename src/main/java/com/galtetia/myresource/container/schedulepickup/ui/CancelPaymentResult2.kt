package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.PaymentId

/** Cancels the payment with the given id. */
internal suspend fun SchedulePickupViewModel.cancelPaymentResult2(paymentId: PaymentId) =
    billPayService.cancel(paymentId).blockingGet()
