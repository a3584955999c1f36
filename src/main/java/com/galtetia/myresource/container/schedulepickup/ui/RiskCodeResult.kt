/*
 * Fetches the risk code from the container repository, with no Rx await.
 */
package com.galtetia.myresource.container.schedulepickup.ui

internal suspend inline fun riskCodeResult(
	model: SchedulePickupViewModel,
) = model.containerRepository.fetchRiskCode()
