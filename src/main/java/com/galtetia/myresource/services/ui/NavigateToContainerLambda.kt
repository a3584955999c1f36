/*
 * Turns a three-argument navigation callback into a (ContainerId, ContainerService) function. It
 * fills in the site id from the state captured at construction.
 */
package com.galtetia.myresource.services.ui

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId

internal class NavigateToContainerLambda(
    private val navigateToContainerService: (SiteId, ContainerId, ContainerService) -> Unit,
    private val state: SiteLookupResult,
) : (ContainerId, ContainerService) -> Unit {

    fun navigateToContainer(containerId: ContainerId, containerService: ContainerService) {
        // The captured state must be Ok, or the cast throws ClassCastException. That state is
        // fixed per instance, so later state changes are not seen.
        navigateToContainerService((state as SiteLookupResult.Ok).siteId, containerId, containerService)
    }

    override fun invoke(containerId: ContainerId, containerService: ContainerService) {
        navigateToContainer(containerId, containerService)
    }
}
