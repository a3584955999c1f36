/*
 * Two helpers load the schedule-pickup rate from the containers store and await the Rx result. The
 * first takes site, container and on-call flag from an industrial state and always sends the
 * request as non-commercial; the second is a view-model extension that takes those values
 * directly.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.coroutines.rx2.await

import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup

/**
 * Named arguments keep the caller's returnContainer flag apart from the fixed isCommercial =
 * false.
 */
internal suspend inline fun pickupRateResult(
	model: SchedulePickupViewModel,
	returnContainerState: SchedulePickup.Industrial,
	returnContainer: Boolean,
) = model.containersStore.getRate(
	siteId = returnContainerState.siteId,
	containerId = returnContainerState.containerId,
	onCall = returnContainerState.onCall,
	type = ServiceRequestStore.Type.SCHEDULE_PICKUP,
	returnContainer = returnContainer,
	isCommercial = false,
).await()

/** Loads the schedule-pickup rate of a container; the other flags of `getRate` keep their defaults. */
internal suspend fun SchedulePickupViewModel.pickupRateResult(
    siteId: SiteId,
    containerId: ContainerId,
    onCall: Boolean,
    isCommercial: Boolean,
) = containersStore.getRate(
    siteId,
    containerId,
    onCall,
    ServiceRequestStore.Type.SCHEDULE_PICKUP,
    isCommercial = isCommercial,
).await()
