package com.galtetia.myresource.container.schedulepickup.ui

/**
 * Private to this file; the payment id goes to the service unchanged.
 */
private suspend fun SchedulePickupViewModel.cancelPaymentResult(paymentId: String) =
    billPayService.cancel_ex1iDPU(paymentId).e()
