package com.galtetia.myresource.container.schedulepickup.ui

/**
 * Suspends until the store's credit limit result arrives.
 */
private suspend inline fun creditLimitResult(
	model: SchedulePickupViewModel,
) = model.creditLimitStore.get().await()
