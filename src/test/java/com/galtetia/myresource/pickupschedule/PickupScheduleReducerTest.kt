/*
 * Checks the pickup schedule reducer as a pure function: reduce takes a model and an event and
 * returns a result that may carry a new model, read with hasModel and modelUnsafe, and a set of
 * effects for the app to run. Each test builds its starting state with the model helper, so only
 * the flags under test differ from the defaults. The cases cover choosing a site, an empty site
 * list, links that need a current site, and when a refresh reloads service statuses.
 */
package com.galtetia.myresource.pickupschedule

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.pickupschedule.domain.Idle
import com.galtetia.myresource.pickupschedule.domain.LoadPickupSchedule
import com.galtetia.myresource.pickupschedule.domain.LoadServiceStatuses
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleModel
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleRequested
import com.galtetia.myresource.pickupschedule.domain.RefreshRequested
import com.galtetia.myresource.pickupschedule.domain.ReportSylaDorRequested
import com.galtetia.myresource.pickupschedule.domain.ScheduleDetailEvent
import com.galtetia.myresource.pickupschedule.domain.ScheduleState
import com.galtetia.myresource.pickupschedule.domain.ShowSylaDor
import com.galtetia.myresource.pickupschedule.domain.SitesResult
import com.galtetia.myresource.pickupschedule.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class PickupScheduleReducerTest {

    private val site = Site(SiteId("S1"), "Main yard", Address(line1 = "1 Main St", city = "Springfield"))

    /**
     * Defaults describe an idle screen with no site chosen and statuses never loaded; tests
     * override only the flags they need.
     */
    private fun model(
        inProgress: Boolean = false,
        serviceInterrupted: Boolean = false,
        currentSite: Site? = null
    ) = PickupScheduleModel(
        baseUrl = "http://127.0.0.1:8089/",
        serviceStatusesState = LoadingState.Idle(),
        inProgress = inProgress,
        serviceInterrupted = serviceInterrupted,
        currentSite = currentSite
    )

    @Test
    fun choosingASiteLoadsItsScheduleAndStatusesUnlessServiceIsInterrupted() {
        // While a load is in progress a new request is ignored: the result carries no model.
        assertFalse(reduce(model(inProgress = true), PickupScheduleRequested(site)).hasModel())

        val chosen = reduce(model(), PickupScheduleRequested(site))
        assertEquals(site, chosen.modelUnsafe().currentSite)
        assertTrue(chosen.modelUnsafe().inProgress)
        assertTrue(chosen.modelUnsafe().serviceStatusesState is LoadingState.InProgress)
        // Effects are compared by class as a set, so neither their order nor their payloads are
        // checked.
        assertEquals(setOf(LoadPickupSchedule::class.java, LoadServiceStatuses::class.java), chosen.effects().map { it.javaClass }.toSet())

        // With service interrupted only the schedule is loaded and the statuses stay Idle.
        val interrupted = reduce(model(serviceInterrupted = true), PickupScheduleRequested(site))
        assertEquals(listOf(LoadPickupSchedule::class.java), interrupted.effects().map { it.javaClass })
        assertTrue(interrupted.modelUnsafe().serviceStatusesState is LoadingState.Idle)
    }

    @Test
    fun linksNeedACurrentSiteAndNoSitesIsAnError() {
        // An empty site list ends the load and sets the error flag.
        val noSites = reduce(model(inProgress = true), SitesResult.Empty).modelUnsafe()
        assertTrue(noSites.error)
        assertFalse(noSites.inProgress)

        val missedPickup = ReportSylaDorRequested(ContainerId("C1"))
        // Without a current site the missed-pickup link produces neither a model nor an effect;
        // with one, the effect carries the site id and the container id.
        assertFalse(reduce(model(), missedPickup).hasModel())
        assertTrue(reduce(model(), missedPickup).effects().isEmpty())
        assertEquals(setOf(ShowSylaDor(site.id, ContainerId("C1"))), reduce(model(currentSite = site), missedPickup).effects())

        // The Idle event sends the current site's address to the schedule detail.
        assertEquals(setOf(ScheduleDetailEvent(site.address)), reduce(model(currentSite = site), Idle).effects())
    }

    @Test
    fun refreshReloadsStatusesOnlyWhenTheyAreStaleAndFinished() {
        val idle = model(currentSite = site)
        // Statuses that are still Idle are not refreshed.
        assertTrue(reduce(idle, RefreshRequested).effects().isEmpty())

        val fresh = idle.copy(
            serviceStatusesState = LoadingState.Finished<ScheduleState>(ScheduleState.Unavailable),
            lastUpdated = LocalDateTime.now().minusMinutes(1)
        )
        val restamped = reduce(fresh, RefreshRequested)
        assertTrue(restamped.effects().isEmpty())
        // A refresh of fresh statuses only restamps lastUpdateRequested to a time after
        // lastUpdated.
        assertTrue(restamped.modelUnsafe().lastUpdateRequested.isAfter(fresh.lastUpdated))

        // Eleven minutes old counts as stale and one minute old does not, so the cut-off lies
        // between them; the reload passes the site id and a null second argument.
        val stale = fresh.copy(lastUpdated = LocalDateTime.now().minusMinutes(11))
        assertEquals(setOf(LoadServiceStatuses(site.id, null)), reduce(stale, RefreshRequested).effects())
    }
}
