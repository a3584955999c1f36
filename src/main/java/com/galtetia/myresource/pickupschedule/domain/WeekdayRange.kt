/*
 * Computes the set of dates from a given day through the Saturday of the same week.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.rangeTo

import org.threeten.bp.temporal.TemporalAdjusters as DayOfWeekAdjuster
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

object WeekdayRange {
    fun weekdaysFrom(date: LocalDate): Set<LocalDate> = collectWeekdays(start = date)

    // Days from the start date up to Saturday; a Sunday yields no days.
    private fun collectWeekdays(start: LocalDate): Set<LocalDate> {
        val days = if (start.dayOfWeek > DayOfWeek.SATURDAY) emptyList<LocalDate>()
        else {
            // nextOrSame picks the coming Saturday, or the start itself if it is one; for example,
            // a Wednesday start gives the Saturday three days later.
            val endDate = start.with(DayOfWeekAdjuster.nextOrSame(DayOfWeek.SATURDAY))
            start..endDate
        }
        return days.toSet()
    }
}
