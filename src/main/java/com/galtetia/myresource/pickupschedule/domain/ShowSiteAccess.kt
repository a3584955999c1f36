/*
 * Schedule effect pairing a site id with a required container id.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId

data class ShowSiteAccess(
    val siteId: SiteId,
    val containerId: ContainerId
) : ScheduleEffect()
