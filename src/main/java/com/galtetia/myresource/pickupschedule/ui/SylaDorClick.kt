/*
 * Click handler that passes the captured container's id to navigateToSylaDor whenever it is
 * invoked. It holds no other state.
 */
package com.galtetia.myresource.pickupschedule.ui

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId

internal class SylaDorClick(
    private val navigateToSylaDor: (ContainerId) -> Unit,
    private val container: Container
) : () -> Unit {
    override fun invoke() {
        navigateToSylaDor(container.id)
    }
}
