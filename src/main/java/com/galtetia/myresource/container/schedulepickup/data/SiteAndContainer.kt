// The site and container a pickup is scheduled for, as SchedulePickupFetcher loads them.
package com.galtetia.myresource.container.schedulepickup.data

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId

/**
 * A flat record of what fetchSiteAndContainer returns. The site's id, name and address come first,
 * then the container's id, name, category and type, and then the onCall and pruchaseOrderRequired
 * flags.
 */
data class SiteAndContainer(
    val siteId: SiteId,
    val siteName: String,
    val address: Address,
    val containerId: ContainerId,
    val containerName: String,
    val containerCategory: Container.Category,
    val containerType: Container.Type,
    val onCall: Boolean,
    val pruchaseOrderRequired: Boolean
)
