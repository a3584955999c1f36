package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Container
import java.util.SortedMap
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.IsoFields

private fun containerToPickupScheduleEntries(
    day: LocalDate,
    holidaySchedule: HolidaySchedule?
) = { container: Container ->
    val holiday = holidaySchedule?.holidays?.entries?.find {
        // Uses the first holiday whose impacted days include this day.
        it.value.impactedDays.contains(day)
    }?.value

    adjustPickupDate(day, holiday, container).run {
        listOf(PickupSchedule.ScheduleDay.Pickup(this, container))
    }
}

/**
 * Containers without next service days are dropped first, because predicate reads
 * nextServiceDays.first().
 */
private fun dayToPickupScheduleEntries(containers: List<Container>, holidaySchedule: HolidaySchedule?) =
    { day: LocalDate ->
        containers
            .asSequence()
            .filter { it.nextServiceDays.isNotEmpty() }
            .filter(predicate(day))
            .flatMap(containerToPickupScheduleEntries(day, holidaySchedule))
            .run {
                // include holiday if one exists
                when (val holiday = holidaySchedule?.holidays?.get(day)) {
                    // When the day is itself a holiday, its entry is placed ahead of that day's
                    // pickups.
                    null -> this
                    else -> sequenceOf(PickupSchedule.ScheduleDay.Holiday(day, holiday.name)) + this
                }
            }
    }

/**
 * A container is shifted only if the holiday covers both its category and this date. Residential
 * pickups move one day later unless they fall on a Saturday; all others always move one day, e.g.
 * Monday to Tuesday.
 */
private fun adjustPickupDate(date: LocalDate, holiday: HolidaySchedule.Holiday?, container: Container): LocalDate {
    var adjustedDate = date
    val isContainerImpacted =
        holiday?.impactedCategories?.contains(container.category) == true &&
                holiday.impactedDays.contains(date)

    if (isContainerImpacted) {
        when (container.isResidential) {
            true -> if (date.dayOfWeek != DayOfWeek.SATURDAY) adjustedDate = adjustedDate.plusDays(1)
            else -> adjustedDate = adjustedDate.plusDays(1)
        }
    }

    return adjustedDate
}

/**
 * Matches days in every Nth ISO week, counted from the week of the first next service day. For
 * example, with interval 2 and week 10, weeks 10, 12 and 14 match and week 11 does not. A zero or
 * negative interval never matches. A negative week difference still gives 0 for exact multiples.
 * The service start must also be strictly before the day.
 */
private fun predicate(day: LocalDate) = { container: Container ->
    val weekOfYear = day[IsoFields.WEEK_OF_WEEK_BASED_YEAR]
    val containerWeekOfYear = container.nextServiceDays.first()[IsoFields.WEEK_OF_WEEK_BASED_YEAR]
    val dayOfWeek = day.dayOfWeek

    val qualifiedWeekOfYear = when (container.intervalBetweenPickups > 0 &&
            (containerWeekOfYear - weekOfYear) % container.intervalBetweenPickups == 0) {
        true -> when (container.days[dayOfWeek]) {
            in 1..Int.MAX_VALUE -> true
            else -> false
        }
        else -> false
    }

    when (container.days[dayOfWeek]) {
        null -> false
        0 -> false
        else -> container.serviceStartDate < day && qualifiedWeekOfYear
    }
}

private fun toPickupScheduleEntries(
    month: YearMonth,
    containers: List<Container>,
    holidaySchedule: HolidaySchedule?
): SortedMap<LocalDate, List<PickupSchedule.ScheduleDay>> {

    val pickupDays = containers
        .fold(mutableListOf<DayOfWeek>()) { acc, container ->
            acc.apply {
                addAll(container.days.filter { it.value > 0 }.keys)
            }
        }

    // With no pickup weekday on any container, the result is empty even when the month has
    // holidays.
    if (pickupDays.isEmpty()) {
        return sortedMapOf()
    }

    // Keys are the adjusted dates, so a pickup shifted off the month's last day is keyed in the
    // next month.
    return (1..month.lengthOfMonth()).asSequence()
        .map {
            LocalDate.of(month.year, month.monthValue, it)
        }.filter {
            pickupDays.contains(it.dayOfWeek)
                    || (
                    holidaySchedule?.holidays?.containsKey(it) == true)

        }.flatMap(
            dayToPickupScheduleEntries(containers, holidaySchedule)
        ).groupBy({ it.date }) {
            it
        }.mapValues {
            it.value.toList()
        }.toSortedMap()

}
