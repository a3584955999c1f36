/*
 * Suspends until the credit limit store's Rx result arrives.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import kotlinx.coroutines.rx2.await

internal suspend inline fun creditLimitResult(
	model: SchedulePickupViewModel,
) = model.creditLimitStore.get().await()
