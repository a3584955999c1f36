/*
 * Click handler that captures a container and forwards its id to navigateToSiteAccess each time it
 * is invoked.
 */
package com.galtetia.myresource.pickupschedule.ui

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId

internal class SiteAccessClick(
    private val navigateToSiteAccess: (ContainerId) -> Unit,
    private val container: Container
) : () -> Unit {
    override fun invoke() {
        navigateToSiteAccess(container.id)
    }
}
