package com.galtetia.myresource.container.schedulepickup.ui

/** Cancels the payment with the given id. */
internal suspend fun SchedulePickupViewModel.cancelPaymentResult1(paymentId: String) =
    billPayService.cancel(paymentId).blockingGet()
