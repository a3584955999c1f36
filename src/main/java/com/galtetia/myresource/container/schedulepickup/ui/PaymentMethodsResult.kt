package com.galtetia.myresource.container.schedulepickup.ui

/**
 * Returns the repository result directly, with no deferred to await.
 */
@JvmName("paymentMethodsResultOf")
private suspend inline fun paymentMethodsResult(
	model: SchedulePickupViewModel,
) = model.containerRepository.fetchPaymentMethods()
/** Fetches the saved payment methods for the commercial flow. */
internal suspend fun SchedulePickupViewModel.paymentMethodsResult() = containerRepository.fetchPaymentMethods()
