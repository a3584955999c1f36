// Data source of the Services screen, as FetcherImpl implements it and ServicesViewModel calls it.
package com.galtetia.myresource.services

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.SiteId

/**
 * Every call suspends, so callers need a coroutine, and each outcome comes back wrapped in Result.
 */
interface Fetcher {
    suspend fun fetchAccountCategory(): Result<Account.Category>
    suspend fun fetchContainers(siteId: SiteId): Result<List<Container>>
    /**
     * siteId is nullable, and the returned SiteContainers may hold a null site alongside
     * numberOfSites.
     */
    suspend fun fetchSiteData(siteId: SiteId?): Result<SiteContainers>
}
