// Data source of the Sites screen, as FetcherImpl implements it and SitesViewModel calls it.
package com.galtetia.myresource.sites

import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Site

interface SiteFetcher {
    /**
     * Suspends while loading; the outcome comes back wrapped in the project's Result around the
     * site list.
     */
    suspend fun fetchSites(): Result<List<Site>>
}
