// Site choice rules of SitesViewModel: every site listed in order, only the current one selected; errors shown.
package com.galtetia.myresource.sites

import androidx.lifecycle.SavedStateHandle
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.sites.ui.SiteState
import com.galtetia.myresource.sites.ui.SitesViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SitesViewModelTest {

    /**
     * The items must follow this order, so Home comes before Shop.
     */
    private val sites = listOf(
        Site(SiteId("s-1"), "Home", Address(line1 = "1 Main St", city = "Phoenix", state = "AZ", zipCode = "85001")),
        Site(SiteId("s-2"), "Shop", Address(line1 = "9 Elm Rd", city = "Tempe", state = "AZ", zipCode = "85281")),
    )
    /**
     * Unconfined everywhere, and the fetcher does not suspend, so state.value is final as soon as
     * the view model is built.
     */
    private val dispatchers = object : Dispatchers {
        override val default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
        override val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
        override val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
        override val unconfined: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
    }

    /**
     * The fetcher returns the given result on every call, and the saved "SiteId" is always s-2,
     * the current site.
     */
    private fun viewModel(result: Result<List<Site>>) = SitesViewModel(
        object : SiteFetcher {
            override suspend fun fetchSites(): Result<List<Site>> = result
        },
        dispatchers,
        SavedStateHandle(mapOf("SiteId" to SiteId("s-2")))
    )

    @Test
    fun onlyTheCurrentSiteIsSelected() {
        val state = viewModel(Result.Success(sites)).state.value as SiteState.Ok
        // The names keep the order the fetch gave, so a sorting or reordering view model would
        // fail here.
        assertEquals(listOf("Home", "Shop"), state.siteItems.map { it.name })
        // Selection goes by id: only the second item, s-2, is true, and every other item is false.
        assertEquals(listOf(false, true), state.siteItems.map { it.selected })
        // The selected id is the one from the saved state, not the first site's.
        assertEquals(SiteId("s-2"), state.selectedSiteId)
    }

    @Test
    fun aFailedLoadShowsTheError() {
        // Any failed fetch maps to the single Error state, which is compared by equality.
        assertEquals(SiteState.Error, viewModel(Result.Error(IllegalStateException())).state.value)
    }
}
