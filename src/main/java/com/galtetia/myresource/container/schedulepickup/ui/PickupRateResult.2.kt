package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.ServiceRequestStore

/** Loads the schedule-pickup rate of a container; the other flags of `getRate` keep their defaults. */
internal suspend fun SchedulePickupViewModel.pickupRateResult(
    siteId: String,
    containerId: String,
    onCall: Boolean,
    isCommercial: Boolean,
) = containersStore.getRate(
    siteId,
    containerId,
    onCall,
    ServiceRequestStore.Type.SCHEDULE_PICKUP,
    isCommercial = isCommercial,
).blockingGet()
