package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup

/**
 * The site id is always sent as not temporary, with the schedule-pickup store type.
 */
private suspend inline fun pickupRateResult(
	model: SchedulePickupViewModel,
	returnContainerState: SchedulePickup.Industrial,
	returnContainer: Boolean,
) = model.containersStore.getRate(
	siteId = returnContainerState.siteId,
	containerId = returnContainerState.containerId,
	isOnCall = returnContainerState.isOnCall,
	storeType = ServiceRequestStore.Type.SCHEDULE_PICKUP,
	returnedContainer = returnContainer,
	isSiteIdTemporary = false,
).await()
