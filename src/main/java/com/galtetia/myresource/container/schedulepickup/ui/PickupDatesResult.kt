package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.ServiceCode

/**
 * containerId, serviceCode and refresh reach the store as given.
 */
private suspend inline fun pickupDatesResult(
	model: SchedulePickupViewModel,
	containerId: String?,
	serviceCode: ServiceCode?,
	refresh: Boolean,
) = model.containersStore.getScheduleDates(containerId, serviceCode, refresh).await()
