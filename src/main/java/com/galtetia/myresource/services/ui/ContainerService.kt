/*
 * Pairs each container service option with an icon drawable id and a label string id;
 * NavigatorImpl.openService switches over these same constants to decide where each option leads.
 */
package com.galtetia.myresource.services.ui

import com.galtetia.myresource.R.drawable as DrawableIds
import com.galtetia.myresource.R.string as ResourceIds

/**
 * Both fields hold Android resource ids only, resolved to a drawable or text by whoever renders
 * them.
 */
enum class ContainerService(
    val iconId: Int,
    val labelId: Int
) {
    ScheduleAPickup(
        iconId = DrawableIds.scheduleAPickup,
        labelId = ResourceIds.scheduleAPickup
    ),

    SylaDor(
        iconId = DrawableIds.sylaDor,
        labelId = ResourceIds.sylaDor
    ),

    RepairReplace(
        iconId = DrawableIds.repairReplace,
        labelId = ResourceIds.repairReplace
    ),

    SeasonalStopRestart(
        iconId = DrawableIds.seasonalStopRestart,
        labelId = ResourceIds.seasonalStopRestart
    ),

    RelocateContainer(
        iconId = DrawableIds.relocateContainer,
        labelId = ResourceIds.relocateContainer
    ),

    SiteAccess(
        iconId = DrawableIds.siteAccess,
        labelId = ResourceIds.siteAccess
    )
}
