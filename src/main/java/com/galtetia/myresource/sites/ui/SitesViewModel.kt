/*
 * Loads the sites list and exposes it to the screen as a StateFlow of SiteState. Loading starts
 * when the model is created and runs again on each loadSites call. Each run sets Loading, fetches
 * the sites, then either sets Error or maps the result into Ok. The state is backed by the
 * SavedStateHandle, and a SiteId must already be stored there under "SiteId".
 */
package com.galtetia.myresource.sites.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.getStateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.galtetia.myresource.sites.SiteFetcher

class SitesViewModel(
  private val fetcher: SiteFetcher,
  private val dispatchers: Dispatchers,
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {
  /**
   * Backed by savedStateHandle under the key "State", with Idle as the value when nothing is saved
   * yet.
   */
  private val mutableState = savedStateHandle.getStateFlow<SiteState>(viewModelScope, "State", SiteState.Idle)
  val state: StateFlow<SiteState> = mutableState

  init {
    loadSites()
  }

  fun loadSites() {
    viewModelScope.launch {
      mutableState.value = SiteState.Loading

      // If no id is stored, this throws inside the launched coroutine after Loading has already
      // been published.
      val selectedSiteId = savedStateHandle.get<SiteId>("SiteId")
        ?: error("site id is required")

      // Fetch
      when (val fetchResult = fetcher.fetchSites()) {
        is Result.Error -> {
          mutableState.value = SiteState.Error
        }

        is Result.Success<List<Site>> -> coroutineScope {
          // Transform
          val sitesDeferred = async(dispatchers.default) {
            // The mapping runs on the default dispatcher and gets the raw id value, while Ok keeps
            // the SiteId itself.
            SiteState.Ok(
              siteItems = SiteItemMapper.toSiteItems(fetchResult.data, selectedSiteId.value),
              selectedSiteId = selectedSiteId
            )
          }

          // Update
          val sitesState = sitesDeferred.await()
          // Published only after the mapping has finished, because await suspends until then.
          mutableState.value = sitesState
        }
      }
    }
  }
}
