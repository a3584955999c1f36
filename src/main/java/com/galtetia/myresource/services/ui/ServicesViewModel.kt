/*
 * Fetches the account category, the current site and that site's containers, in that order, and
 * publishes the outcome as a SiteLookupResult flow stored in the saved-state handle. Each load
 * moves the state to InProgress, then to Failed, NoSites or Ok. The site id is saved under
 * "SiteId" and reused by later loads.
 */
package com.galtetia.myresource.services.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.formatSingleLine
import com.galtetia.myresource.common.ui.getStateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.galtetia.myresource.services.Fetcher

class ServicesViewModel(
    private val fetcher: Fetcher,
    private val analytics: Analytics,
    private val dispatchers: Dispatchers,
    private val localizedStrings: ServicesStringProvider,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Persisted under "State" in the saved-state handle. Idle is the initial value only when
     * nothing was saved.
     */
    private val mutableState = savedStateHandle.getStateFlow<SiteLookupResult>(viewModelScope, "State", SiteLookupResult.Idle)
    val state: StateFlow<SiteLookupResult> = mutableState

    init {
        // Runs on every construction, so a restored state is replaced by InProgress and loaded
        // again.
        loadServices()
    }

    fun loadServices() {
        // Each call launches a new coroutine. Earlier runs are not cancelled, so overlapping runs
        // race and the last write wins.
        viewModelScope.launch {
            // InProgress is shown while the fetches run.
            mutableState.value = SiteLookupResult.InProgress

            val category = when (val categoryResponse = fetcher.fetchAccountCategory()) {
                is Result.Success -> categoryResponse.data
                is Result.Error -> {
                    // Any fetch error ends the load with Failed and keeps later fetches from
                    // running.
                    mutableState.value = SiteLookupResult.Failed
                    return@launch
                }
            }

            // This is null when no site id has been saved yet, and it is passed to fetchSiteData
            // as is.
            val siteId = savedStateHandle.get<SiteId>("SiteId")

            val siteContainersResponse = when (val response = fetcher.fetchSiteData(siteId)) {
                is Result.Success -> response.data
                is Result.Error -> {
                    mutableState.value = SiteLookupResult.Failed
                    return@launch
                }
            }

            val site = siteContainersResponse.site
            // The id is stored before the null check, so a missing site clears the saved id to
            // null.
            savedStateHandle["SiteId"] = site?.id

            if (site == null) {
                mutableState.value = SiteLookupResult.NoSites(ServicesMapper.getCategoryResId(category))
                return@launch
            }

            // Containers are fetched by the returned site's id, and a fetch error sets Failed.
            when (val response = fetcher.fetchContainers(site.id)) {
                is Result.Error -> mutableState.value = SiteLookupResult.Failed
                is Result.Success -> {
                    val numOfSites = siteContainersResponse.numberOfSites
                    val containers = response.data

                    // The state is built on the default dispatcher.
                    coroutineScope {
                        // State is written only after await returns. If mapping throws, it stays
                        // InProgress.
                        mutableState.value = async(dispatchers.default) {
                            // With three sites this field becomes localizedStrings.getString(3).
                            // With one site or fewer it stays null.
                            SiteLookupResult.Ok(
                                ServicesMapper.getCategoryResId(category),
                                site.id,
                                site.name,
                                site.address.formatSingleLine(),
                                if (numOfSites > 1) localizedStrings.getString(numOfSites) else null,
                                ServicesMapper.toContainerItems(containers)
                            )
                        }.await()
                    }
                }
            }
        }
    }

    /**
     * Forwards the tag to analytics unchanged and leaves state untouched.
     */
    fun trackButtonClick(tag: String) {
        analytics.trackButtonClick(tag)
    }
}
