/*
 * Schedule effect that bundles the pickup schedule, the containers, an optional holiday schedule
 * and the month to load.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Container

import org.threeten.bp.YearMonth

data class LoadMonth(
    val pickupSchedule: PickupSchedule,
    val containers: List<Container>,
    val holidaySchedule: HolidaySchedule?,
    val month: YearMonth
) : ScheduleEffect()
