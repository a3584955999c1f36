/*
 * Builds a month-by-month pickup calendar from each container's weekday counts and week interval,
 * plus an optional holiday schedule, and carries it through Android parcels.
 * toPickupScheduleEntries picks the month's candidate days. dayToPickupScheduleEntries keeps the
 * containers whose predicate matches each day and adds that day's holiday, and holiday-impacted
 * pickups are shifted by adjustPickupDate. Entries are grouped by their final date into one sorted
 * map per month, and updateMonth adds or replaces a month in a copy.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Container
import java.util.SortedMap
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import android.os.Parcel
import android.os.Parcelable
import java.util.TreeMap

/**
 * Returns a function that turns a container into a one-element list holding its pickup, moved when
 * the first holiday whose impactedDays holds the day applies to it. The holiday is matched by
 * impactedDays, not by its map key.
 */
private fun containerToPickupScheduleEntries(
    day: LocalDate,
    holidaySchedule: HolidaySchedule?
) = { container: Container ->
    val holiday = holidaySchedule?.holidays?.entries?.find {
        it.value.impactedDays.contains(day)
    }?.value

    adjustPickupDate(day, holiday, container).run {
        listOf(PickupSchedule.ScheduleDay.Pickup(this, container))
    }
}

/**
 * Containers without next service days must be dropped before predicate runs, since predicate
 * calls first() on that list and would throw on an empty one. A holiday keyed on the day is placed
 * ahead of the pickups.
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
                    null -> this
                    else -> sequenceOf<PickupSchedule.ScheduleDay>(PickupSchedule.ScheduleDay.Holiday(day, holiday.name)) + this
                }
            }
    }

/**
 * Moves a pickup one day later only when the holiday lists both the container's category and the
 * date. A residential pickup on a Saturday stays put, while a non-residential one moves, e.g. from
 * Saturday to Sunday.
 */
private fun adjustPickupDate(date: LocalDate, holiday: HolidaySchedule.Holiday?, container: Container): LocalDate {
    var adjustedDate = date
    val isContainerImpacted =
        holiday?.impactedCategories?.contains(container.category) == true &&
                holiday.impactedDays.contains(date)

    if (isContainerImpacted) {
        when (container.isResidential()) {
            true -> if (date.dayOfWeek != DayOfWeek.SATURDAY) adjustedDate = adjustedDate.plusDays(1)
            else -> adjustedDate = adjustedDate.plusDays(1)
        }
    }

    return adjustedDate
}

/**
 * Matches days in every Nth week, counted in weeks between the Monday of the first next service
 * day and the day's Monday, across year ends too. For example, with interval 2, the first service
 * day's week and the weeks 2 and 4 later match and the week after it does not. A zero or
 * negative interval never matches. A negative week difference still gives 0 for exact multiples.
 * The service start must also be strictly before the day.
 */
private fun predicate(day: LocalDate) = { container: Container ->
    val weeksBetween = ChronoUnit.WEEKS.between(day.with(DayOfWeek.MONDAY), container.nextServiceDays.first().with(DayOfWeek.MONDAY))
    val dayOfWeek = day.dayOfWeek

    val qualifiedWeekOfYear = when (container.intervalBetweenPickups > 0 &&
            weeksBetween % container.intervalBetweenPickups == 0L) {
        // A week only qualifies if the container has at least one pickup on that weekday; zero and
        // negative counts fail here.
        true -> when (container.days[dayOfWeek]) {
            in 1..Int.MAX_VALUE -> true
            else -> false
        }
        else -> false
    }

    when (container.days[dayOfWeek]) {
        // A weekday missing from the days map never gives a pickup, whatever the week interval.
        null -> false
        0 -> false
        else -> container.serviceStartDate < day && qualifiedWeekOfYear
    }
}

/**
 * Only dates that end up with an entry are present; other days are absent rather than mapped to an
 * empty set.
 */
private fun toPickupScheduleEntries(
    month: YearMonth,
    containers: List<Container>,
    holidaySchedule: HolidaySchedule?
): SortedMap<LocalDate, Set<PickupSchedule.ScheduleDay>> {

    // Repeated weekdays are harmless here, because the list is only checked with contains.
    val pickupDays = containers
        .fold(mutableListOf<DayOfWeek>()) { acc, container ->
            acc.apply {
                addAll(container.days.filter { it.value > 0 }.keys)
            }
        }

    // With no pickup weekdays at all the month comes back empty, even when the holiday schedule
    // has dates in it.
    if (pickupDays.isEmpty()) {
        return sortedMapOf()
    }

    // Walks every day, e.g. 1 to 30 for a 30-day month, keeping pickup weekdays and holiday keys.
    // Grouping uses each entry's own date, so a pickup moved past the last day is stored in this
    // month's map under the next month's first day.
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
            it.value.toSet()
        }.toSortedMap()

}

data class PickupSchedule(
    val calendar: SortedMap<YearMonth, SortedMap<LocalDate, Set<ScheduleDay>>>
) : Parcelable {
    /**
     * Kotlin's map plus returns a new map, so this calendar is left unchanged; an existing entry
     * for the month is replaced, and the result is sorted again.
     */
    fun updateMonth(
        month: YearMonth,
        containers: List<Container>,
        holidays: HolidaySchedule?
    ): PickupSchedule {
        return calendar
            .plus(month to toPickupScheduleEntries(month, containers, holidays))
            .toSortedMap()
            .let { copy(it) }
    }

    /**
     * Writes the month count, then each month with its date count, then each date with its entry
     * count and entries; createFromParcel must read in exactly this order. Entries go through
     * writeValue, so each entry must be Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            calendar.let {
                writeInt(it.size)
                it.entries.forEach { (month, scheduleDayMap) ->
                    writeSerializable(month)
                    scheduleDayMap.let {
                        writeInt(it.size)
                        it.entries.forEach { (localDate, scheduleDays) ->
                            writeSerializable(localDate)
                            scheduleDays.let {
                                writeInt(it.size)
                                it.forEach { scheduleDay ->
                                    writeValue(scheduleDay)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickupSchedule> {
        /**
         * Returns a calendar holding just this month, even when the month has no entries.
         */
        fun create(month: YearMonth, containers: List<Container>, holidays: HolidaySchedule?): PickupSchedule {
            val calendarEntries = toPickupScheduleEntries(month, containers, holidays)
            return sortedMapOf(month to calendarEntries)
                .let(::PickupSchedule)
        }

        /**
         * Rebuilds the maps as TreeMaps so that sorted order holds again. This class's loader lets
         * readValue find the Pickup and Holiday creators.
         */
        override fun createFromParcel(parcel: Parcel): PickupSchedule {

            val calendar = TreeMap<YearMonth, SortedMap<LocalDate, Set<ScheduleDay>>>()
            val calendarEntrySize = parcel.readInt()
            (0 until calendarEntrySize).toList().forEach { calendarEntryNum ->

                val month = parcel.readSerializable() as YearMonth

                val scheduleDayMap = TreeMap<LocalDate, Set<ScheduleDay>>()

                val scheduleDayMapSize = parcel.readInt()

                (0 until scheduleDayMapSize).toList().forEach { scheduleDayMapNum ->
                    val localDate = parcel.readSerializable() as LocalDate

                    val scheduleDays = mutableSetOf<ScheduleDay>()

                    with(parcel.readInt()) {
                        (0 until this).toList().forEach { scheduleDayNum ->

                            val value = parcel.readValue(PickupSchedule::class.java.classLoader) as ScheduleDay

                            scheduleDays.add(value)

                        }
                    }
                    scheduleDayMap[localDate] = scheduleDays
                }
                calendar[month] = scheduleDayMap
            }
            return PickupSchedule(calendar)
        }

        override fun newArray(size: Int): Array<PickupSchedule?> {
            return arrayOfNulls(size)
        }
    }

    sealed class ScheduleDay(open val date: LocalDate) {
        data class Pickup(
            override val date: LocalDate,
            val container: Container
        ) : ScheduleDay(date), Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readSerializable() as LocalDate,
                creatorOf(Container::class.java).createFromParcel(parcel)
            ) {
            }

            /**
             * The container is written inline with no class name, so the constructor must read it
             * back with Container's creator right after the date.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
                container.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Pickup> {
                override fun createFromParcel(parcel: Parcel): Pickup {
                    return Pickup(parcel)
                }

                override fun newArray(size: Int): Array<Pickup?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Holiday(
            override val date: LocalDate,
            val name: String
        ) : ScheduleDay(date), Parcelable {
            /**
             * Reading throws if the parcel holds a null where the name should be.
             */
            constructor(parcel: Parcel) : this(
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeSerializable(date)
                    writeString(name)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Holiday> {
                override fun createFromParcel(parcel: Parcel): Holiday {
                    return Holiday(parcel)
                }

                override fun newArray(size: Int): Array<Holiday?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
