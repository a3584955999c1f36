package com.galtetia.myresource.container.schedulepickup.ui

/**
 * Returns the repository result directly, with no deferred to await.
 */
private suspend inline fun paymentMethodsResult(
	model: SchedulePickupViewModel,
) = model.containerRepository.fetchPaymentMethods()
