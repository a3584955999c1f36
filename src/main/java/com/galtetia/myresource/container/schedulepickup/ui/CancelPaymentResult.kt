/*
 * Cancels a payment through billPayService and returns its result, waiting for it with
 * blockingGet.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.PaymentId

private suspend fun SchedulePickupViewModel.cancelPaymentResult(paymentId: PaymentId) =
    billPayService.cancel(paymentId).blockingGet()
