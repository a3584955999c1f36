/*
 * Schedule effect holding a site id and a non-null container id.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId

data class ShowSchedulePickup(
    val siteId: SiteId,
    val containerId: ContainerId
) : ScheduleEffect()
