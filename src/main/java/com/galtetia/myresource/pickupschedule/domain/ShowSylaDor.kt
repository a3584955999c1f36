/*
 * Schedule effect holding a site id together with a non-null container id.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId

data class ShowSylaDor(
    val siteId: SiteId,
    val containerId: ContainerId
) : ScheduleEffect()
