// Services screen rules of ServicesViewModel: chosen or first site, site-count label, service grid rows, failures.
package com.galtetia.myresource.services

import androidx.lifecycle.SavedStateHandle
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.services.ui.ContainerService
import com.galtetia.myresource.services.ui.ServicesViewModel
import com.galtetia.myresource.services.ui.SiteLookupResult
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class ServicesViewModelTest {

    /**
     * Two sites, so the count label appears; the first test chooses the second one by id so the
     * fallback to the first site cannot pass by chance.
     */
    private val sites = listOf(
        Site(SiteId("s-1"), "Home", Address(line1 = "1 Main St", city = "Phoenix", state = "AZ", zipCode = "85001")),
        Site(SiteId("s-2"), "Shop", Address(line1 = "9 Elm Rd", city = "Tempe", state = "AZ", zipCode = "85281")),
    )
    /**
     * Four of the six service flags are on (relocate and seasonalStopStart are off), so the grid
     * in the first test has four filled cells.
     */
    private val container = Container(
        ContainerId("c-1"), "ip-1", "Trash 96 gal", Container.Type.WASTE, Container.Category.RESIDENTIAL, "Cart",
        LocalDate.of(2020, 1, 1), null, 1, emptyMap(), emptyList(), 7, false,
        Container.AvailableServices(
            gateLockAccess = true, sylaDor = true, relocate = false, repairReplace = true,
            schedulePickup = true, seasonalStopStart = false
        ),
        false
    )

    /**
     * The fake returns fixed answers: the account is always residential, and every site gets the
     * same container result.
     */
    private class Fake(
        val siteList: List<Site>,
        val containers: Result<List<Container>>,
    ) : Fetcher {
        override suspend fun fetchAccountCategory(): Result<Account.Category> = Result.Success(Account.Category.RESIDENTIAL)
        override suspend fun fetchContainers(siteId: SiteId): Result<List<Container>> = containers
        // An unknown or null id falls back to the first site of the list, so the list must not be
        // empty. The count is the list size, for example 2 for sites.
        override suspend fun fetchSiteData(siteId: SiteId?): Result<SiteContainers> =
            Result.Success(SiteContainers(siteList.firstOrNull { it.id == siteId } ?: siteList.first(), siteList.size))
    }

    /**
     * All four dispatchers are Unconfined and the fakes never suspend, so the view model's work
     * runs inside its constructor and state.value already holds the result.
     */
    private val dispatchers = object : Dispatchers {
        override val default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
        override val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
        override val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
        override val unconfined: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined
    }
    /**
     * Analytics calls are dropped, since these tests check only the state.
     */
    private val analytics = object : Analytics {
        override fun trackAction(name: String, params: Map<String, String>) = Unit
        override fun trackButtonClick(label: String, tag: String?) = Unit
    }

    /**
     * The label function turns a count into text, so "2 sites" in an assertion shows the view
     * model passed the count 2. The "SiteId" entry in the saved state is the chosen site, and null
     * means none was chosen.
     */
    private fun viewModel(fetcher: Fetcher, siteId: SiteId?) = ServicesViewModel(
        fetcher, analytics, dispatchers, { n -> "$n sites" },
        SavedStateHandle(mapOf("SiteId" to siteId))
    )

    @Test
    fun showsTheChosenSiteWithItsCountAndServicesInRowsOfThree() {
        // The cast fails if the state is anything other than Ok, for example Failed.
        val state = viewModel(Fake(sites, Result.Success(listOf(container))), SiteId("s-2")).state.value as SiteLookupResult.Ok
        assertEquals(SiteId("s-2"), state.siteId)
        assertEquals("2 sites", state.numberOfSites)
        // Four services fill one row of three, and the second row holds one service padded with
        // two nulls, so every row is three wide.
        assertEquals(
            listOf(
                listOf(ContainerService.ScheduleAPickup, ContainerService.SylaDor, ContainerService.RepairReplace),
                listOf(ContainerService.SiteAccess, null, null)
            ),
            state.containerItems.single().containerServices
        )
    }

    @Test
    fun oneSiteHasNoCountLabelAndAFailedContainerLoadEndsFailed() {
        // With no chosen id the fake gives the only site, s-1.
        val one = viewModel(Fake(sites.take(1), Result.Success(listOf(container))), null).state.value as SiteLookupResult.Ok
        assertEquals(SiteId("s-1"), one.siteId)
        // A single site gets no count label, so the label is null rather than "1 sites".
        assertNull(one.numberOfSites)

        // The site data loads, but the container fetch fails, and that alone makes the whole state
        // Failed.
        val failed = viewModel(Fake(sites, Result.Error(IllegalStateException())), null).state.value
        assertEquals(SiteLookupResult.Failed, failed)
    }
}
