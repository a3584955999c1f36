/*
 * An event asking to switch the selected site to the given SiteId, parcelable through @Parcelize.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeSiteRequested(val siteId: SiteId): RepairContainerEvent()
