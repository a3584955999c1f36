// Tests of the pickup schedule's rules: the month's pickup dates, holiday shifts, service statuses and month paging.
package com.galtetia.myresource.pickupschedule

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.ServiceStatus
import com.galtetia.myresource.pickupschedule.domain.HolidaySchedule
import com.galtetia.myresource.pickupschedule.domain.MonthLoaded
import com.galtetia.myresource.pickupschedule.domain.PickupSchedule
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleModel
import com.galtetia.myresource.pickupschedule.domain.ScheduleState
import com.galtetia.myresource.pickupschedule.domain.ServiceStatusResult
import com.galtetia.myresource.pickupschedule.domain.ServiceStatusUpdate
import com.galtetia.myresource.pickupschedule.domain.Start
import com.galtetia.myresource.pickupschedule.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

@RunWith(RobolectricTestRunner::class)
class PickupScheduleRulesTest {

    /**
     * A fixed month keeps the expected day numbers off the clock; June 1, 2026 is a Monday.
     */
    private val june = YearMonth.of(2026, 6)

    /**
     * Each container is picked up on Mondays from June 1, 2026; interval sets how many weeks apart
     * pickups fall, and category decides which holidays apply to it.
     */
    private fun container(id: String, interval: Int = 1, category: Container.Category = Container.Category.RESIDENTIAL) = Container(
        ContainerId(id), "IP-$id", "Cart $id", Container.Type.WASTE, category, "Cart", LocalDate.of(2025, 1, 1),
        quantityOnSite = 1, days = mapOf(DayOfWeek.MONDAY to 1), nextServiceDays = listOf(LocalDate.of(2026, 6, 1)),
        intervalBetweenPickups = interval, purchaseOrderRequired = false,
        availableServices = Container.AvailableServices(true, true, true, true, true, true), onCall = false
    )

    /**
     * Lists the days of the month that hold a pickup for the given container; getValue throws if
     * the schedule has no entry for that month.
     */
    private fun pickupDates(schedule: PickupSchedule, id: String, month: YearMonth = june) = schedule.calendar.getValue(month).filterValues { days ->
        days.any { it is PickupSchedule.ScheduleDay.Pickup && it.container.id == ContainerId(id) }
    }.keys.map { it.dayOfMonth }

    @Test
    fun pickupsFollowTheWeekdayTheIntervalAndHolidayShifts() {
        val weekly = container("W")
        val everyOtherWeek = container("B", interval = 2, category = Container.Category.COMMERCIAL)
        // The weekly Mondays of June 2026 are the 1st, 8th, 15th, 22nd and 29th.
        assertEquals(listOf(1, 8, 15, 22, 29), pickupDates(PickupSchedule.create(june, listOf(weekly), null), "W"))
        val january = YearMonth.of(2027, 1) // every other Wednesday from Dec 9, 2026, across a year of 53 ISO weeks
        val acrossTheYearEnd = everyOtherWeek.copy(days = mapOf(DayOfWeek.WEDNESDAY to 1), nextServiceDays = listOf(LocalDate.of(2026, 12, 9)))
        // From Dec 9 the stops run Dec 23, Jan 6 and Jan 20, fourteen days apart; Dec 23 is in ISO
        // week 52 and Jan 6 in week 1 after week 53, so alternating by week-number parity would
        // pick the wrong Wednesdays.
        assertEquals(listOf(6, 20), pickupDates(PickupSchedule.create(january, listOf(acrossTheYearEnd), null), "B", january))

        val holidayDate = LocalDate.of(2026, 6, 15)
        // The holiday applies to residential containers only.
        val holiday = HolidaySchedule.Holiday(holidayDate, "Closed", "Summer Day", null, setOf(Container.Category.RESIDENTIAL), setOf(holidayDate))
        val shifted = PickupSchedule.create(june, listOf(weekly, everyOtherWeek), HolidaySchedule(null, mapOf(holidayDate to holiday)))
        // The residential Monday pickup on the 15th moves one day to the 16th.
        assertEquals(listOf(1, 8, 16, 22, 29), pickupDates(shifted, "W"))
        // The commercial container, every other week from the 1st, keeps the 15th, since the
        // holiday does not list its category.
        assertEquals(listOf(1, 15, 29), pickupDates(shifted, "B"))
        // On the holiday date the Holiday entry, with its name, comes first among that day's
        // entries.
        assertTrue(shifted.calendar.getValue(june).getValue(holidayDate).first() == PickupSchedule.ScheduleDay.Holiday(holidayDate, "Summer Day"))
    }

    /**
     * Statuses start out loading, so each result below shows what replaces that state.
     */
    private val model = PickupScheduleModel(baseUrl = "http://127.0.0.1:8089/", serviceStatusesState = LoadingState.InProgress())

    /**
     * A stop carrying the given status for one container; the other stop fields are fixed and not
     * checked.
     */
    private fun stop(status: ServiceStatus.Status, id: String) =
        ServiceStatusUpdate(ServiceStatus.Stop(null, 3, status, null, null), container(id))

    @Test
    fun pendingStopsAreDroppedAndTheRequestedContainerIsShownOpen() {
        fun state(vararg stops: ServiceStatusUpdate, containerId: String? = null) =
            reduce(model, ServiceStatusResult.Success(stops.toList(), containerId?.let(::ContainerId))).modelUnsafe()

        // Container A's PENDING stop is dropped, leaving B alone at index 0, so the initial page
        // is 0 and the list is expanded.
        val pushed = state(stop(ServiceStatus.Status.PENDING, "A"), stop(ServiceStatus.Status.ROUTE_START, "B"), containerId = "B")
        val scheduled = (pushed.serviceStatusesState as LoadingState.Finished).value as ScheduleState.Scheduled
        assertEquals(listOf(ContainerId("B")), scheduled.statuses.map { it.containerInfo.id })
        assertEquals(0, pushed.initialPage)
        assertTrue(pushed.expanded)

        // With A SERVICED both stops stay, B sits at index 1 and becomes the initial page, and
        // this list is not expanded.
        val two = state(stop(ServiceStatus.Status.SERVICED, "A"), stop(ServiceStatus.Status.ROUTE_START, "B"), containerId = "B")
        assertEquals(1, two.initialPage)
        assertFalse(two.expanded)

        // No stops give Finished(Loading), only PENDING stops give Unavailable, and an Idle result
        // turns the state into an Error.
        assertEquals(ScheduleState.Loading, (state().serviceStatusesState as LoadingState.Finished).value)
        assertEquals(ScheduleState.Unavailable, (state(stop(ServiceStatus.Status.PENDING, "A")).serviceStatusesState as LoadingState.Finished).value)
        assertTrue(reduce(model, ServiceStatusResult.Idle).modelUnsafe().serviceStatusesState is LoadingState.Error)
    }

    @Test
    fun monthsPageOnlyWithASchedule() {
        // Start emits nothing while no schedule is loaded.
        assertTrue(reduce(model, Start).effects().isEmpty())
        val thisMonth = YearMonth.now()
        val schedule = PickupSchedule.create(thisMonth, emptyList(), null)
        // Showing next month allows paging back to an earlier month; showing the current month
        // does not.
        assertTrue(reduce(model, MonthLoaded(schedule, thisMonth.plusMonths(1))).modelUnsafe().previousMonthAvailable)
        assertFalse(reduce(model, MonthLoaded(schedule, thisMonth)).modelUnsafe().previousMonthAvailable)
    }
}
