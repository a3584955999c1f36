/*
 * Schedule effect holding a site id and an optional, nullable container id.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId

data class LoadServiceStatuses(
    val siteId: SiteId,
    val containerId: ContainerId?
) : ScheduleEffect()
