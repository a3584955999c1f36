/*
 * Click handler that captures a container and, when invoked, passes container.id to
 * navigateToScheduleAPickup. The id is read at click time.
 */
package com.galtetia.myresource.pickupschedule.ui

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId

internal class ScheduleAPickupClick(
    private val navigateToScheduleAPickup: (ContainerId) -> Unit,
    private val container: Container
) : () -> Unit {
    override fun invoke() {
        navigateToScheduleAPickup(container.id)
    }
}
