package com.galtetia.myresource.pickupschedule.domain

import com.spotify.mobius.First as f_2
import com.galtetia.myresource.pickupschedule.domain.ScheduleEffect as PickupEffect
// No start effect once a site is selected
fun initUpdate(model: PickupScheduleModel): f_2<PickupScheduleModel, PickupEffect> =
    f_2.first(
        model,
        model.currentSite?.let {
            // With no current site, LoadPickupSchedule is the only start effect.
            emptySet<PickupEffect>()
        } ?: setOf(LoadPickupSchedule2.INSTANCE)
    )
