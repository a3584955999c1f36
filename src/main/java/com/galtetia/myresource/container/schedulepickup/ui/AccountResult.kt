package com.galtetia.myresource.container.schedulepickup.ui

import kotlinx.coroutines.rx2.await

/**
 * Suspends until the store's current account result arrives.
 */
@JvmName("accountResultOf")
private suspend inline fun accountResult(
	model: SchedulePickupViewModel,
) = model.accountStore.getCurrent().await()
/** Loads the current account, used to decide the AS2 web-profile branch. */
internal suspend fun SchedulePickupViewModel.accountResult() = accountStore.getCurrent().await()
