/*
 * An effect asking for the containers of one site, identified by its SiteId; its text form reads
 * LoadContainers.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.SiteId

data class LoadContainersEffect(val siteId: SiteId) : RepairEffect() {
    override fun toString(): String {
        return "LoadContainers(siteId=$siteId)"
    }
}
