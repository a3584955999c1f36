package com.galtetia.myresource.pickupschedule.ui

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId

/**
 * Behaves exactly like SylaDorClick and forwards the captured container's id to the
 * navigation callback.
 */
internal class SylaDorClickSecond(
    private val navigateToSylaDor: (ContainerId) -> Unit,
    private val container: Container
) : () -> Unit {
    override fun invoke() {
        navigateToSylaDor(container.id)
    }
}
