/*
 * A zero-argument action that opens the report-property-issue flow for the site id of the state
 * captured at construction.
 */
package com.galtetia.myresource.services.ui

import com.galtetia.myresource.common.domain.SiteId

internal class NavigateToReportPropertyIssueAction(
    private val navigateToReportPropertyIssue: (SiteId) -> Unit,
    private val state: SiteLookupResult,
) : () -> Unit {

    override fun invoke() {
        openReportPropertyIssue()
    }

    fun openReportPropertyIssue() {
        // Throws ClassCastException unless the captured state is Ok.
        navigateToReportPropertyIssue((state as SiteLookupResult.Ok).siteId)
    }
}
