package com.galtetia.myresource.container.schedulepickup.ui

/** Cancels the payment with the given id. */
internal suspend fun SchedulePickupViewModel.cancelPaymentResult2(paymentId: String) =
    billPayService.cancel(paymentId).blockingGet()
