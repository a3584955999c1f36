/*
 * Loads schedule dates for a container and service code from the containers store and awaits them;
 * refresh is passed to the store unchanged.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.ContainerId
import kotlinx.coroutines.rx2.await

import com.galtetia.myresource.common.domain.ServiceCode

internal suspend inline fun pickupDatesResult(
	model: SchedulePickupViewModel,
	containerId: ContainerId,
	serviceCode: ServiceCode,
	refresh: Boolean,
) = model.containersStore.getScheduleDates(containerId, serviceCode, refresh).await()
