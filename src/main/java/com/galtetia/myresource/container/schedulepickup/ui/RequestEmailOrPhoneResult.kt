/*
 * Awaits the containers store's isUr check for a schedule-pickup request; buildContactInfoBlock
 * skips contact info when it succeeds with true.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.ContainerId
import kotlinx.coroutines.rx2.await

import com.galtetia.myresource.common.domain.ServiceRequestStore

internal suspend inline fun requestEmailOrPhoneResult(
	model: SchedulePickupViewModel,
	containerId: ContainerId,
) = model.containersStore.isUr(containerId, ServiceRequestStore.Type.SCHEDULE_PICKUP).await()
