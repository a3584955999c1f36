/*
 * A zero-argument action that opens sites for the site id of the captured state.
 */
package com.galtetia.myresource.services.ui

import com.galtetia.myresource.common.domain.SiteId

internal class NavigateToSitesAction(
    private val navigateToSites: (SiteId) -> Unit,
    private val state: SiteLookupResult,
) : () -> Unit {

    override fun invoke() {
        openSites()
    }

    fun openSites() {
        // Throws ClassCastException unless the captured state is Ok.
        navigateToSites((state as SiteLookupResult.Ok).siteId)
    }
}
