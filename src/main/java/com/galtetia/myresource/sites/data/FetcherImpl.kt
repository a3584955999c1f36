/*
 * Fetches sites from SitesStore on the io dispatcher and hands the result back to the suspending
 * caller.
 */
package com.galtetia.myresource.sites.data

import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.SitesStore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await as b
import com.galtetia.myresource.sites.SiteFetcher

class FetcherImpl(
    private val sitesStore: SitesStore,
    private val dispatchers: Dispatchers
) : SiteFetcher {
  override suspend fun fetchSites() =
      withContext(dispatchers.io) {
        // b() suspends until get()'s reactive source finishes, then returns its value or throws
        // its error.
        sitesStore.get().b()
      }
}
