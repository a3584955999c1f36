/*
 * Sets up the loop's first state and its startup effects.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.spotify.mobius.First
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairEffect as RepairContainerEffect
import com.spotify.mobius.First.first

fun init(model: RepairContainerModel): First<RepairContainerModel, RepairContainerEffect> =
    if (model.sitesState is LoadingState.Idle) {
        first(
            model.copy(userState = LoadingState.InProgress()),
            setOf(LoadUserAccountAndUrls)
        )
    } else first(model)
