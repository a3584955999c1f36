/*
 * Implements Fetcher by reading account, site and container data from three stores, running every
 * call on dispatchers.io and suspending on each Rx source with await(). A store's Result.Error is
 * handed back unchanged, while a success is reshaped into the type the Fetcher method returns.
 */
package com.galtetia.myresource.services.data

import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.SitesStore
import kotlinx.coroutines.withContext
import com.galtetia.myresource.services.Fetcher
import com.galtetia.myresource.services.SiteContainers
import kotlinx.coroutines.rx2.await

internal class FetcherImpl(
    private val accountStore: AccountStore,
    private val sitesStore: SitesStore,
    private val containersStore: ContainersStore,
    private val dispatchers: Dispatchers
) : Fetcher {

    /**
     * Reports only the current account's category, treating a null category as RESIDENTIAL; an
     * Error from the store is returned as it is.
     */
    override suspend fun fetchAccountCategory(): Result<Account.Category> {
        return withContext(dispatchers.io) {
            val result = accountStore.getCurrent().await()
            when (result) {
                is Result.Error -> result
                is Result.Success -> Result.Success(
                    result.data.category ?: Account.Category.RESIDENTIAL
                )
            }
        }
    }

    /**
     * The return type is inferred from containersStore.get(siteId).await(), so it follows whatever
     * that store call yields.
     */
    override suspend fun fetchContainers(siteId: SiteId) =
        withContext(dispatchers.io) {
            containersStore.get(siteId).await()
        }

    override suspend fun fetchSiteData(siteId: SiteId?): Result<SiteContainers> {
        return withContext(dispatchers.io) {
            // Loads every site before picking one; the count passed to SiteContainers is the size
            // of the whole list, not a count of matches.
            val result = sitesStore.get().await()
            when (result) {
                is Result.Error -> result
                is Result.Success -> {
                    // Falls back to the first site when no id is given or it is not found
                    val site = siteId
                        ?.let { result.data.find { site -> site.id == siteId } }
                        ?: result.data.first()
                    // Example: with three sites and an unknown siteId, the result is the first
                    // site with count 3; an empty list makes first() throw NoSuchElementException
                    // rather than return an Error.
                    Result.Success(SiteContainers(site, result.data.size))
                }
            }
        }
    }
}
