package com.galtetia.myresource.container.schedulepickup.ui

/**
 * Suspends until the store's current account result arrives.
 */
private suspend inline fun accountResult(
	model: SchedulePickupViewModel,
) = model.accountStore.getCurrent().await()
