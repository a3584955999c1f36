/*
 * LoadPickupSchedule2.INSTANCE is the only start effect, and only while currentSite is null; the
 * model itself passes through unchanged.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.spotify.mobius.First
import com.galtetia.myresource.pickupschedule.domain.ScheduleEffect as PickupEffect
// No start effect once a site is selected
fun initUpdate(model: PickupScheduleModel): First<PickupScheduleModel, PickupEffect> =
    First.first(
        model,
        model.currentSite?.let {
            emptySet<PickupEffect>()
        } ?: setOf(LoadPickupSchedule2.INSTANCE)
    )
