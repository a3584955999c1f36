/*
 * Schedule effect that holds a site and a year-month as plain data.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Site
import org.threeten.bp.YearMonth

data class LoadPickupSchedule(
    val site: Site,
    val month: YearMonth
) : ScheduleEffect()
