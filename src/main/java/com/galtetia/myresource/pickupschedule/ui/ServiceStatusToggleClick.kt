/*
 * Click handler for the service status toggle. It first logs an analytics action with the
 * container category and stop status, then runs onServiceStatusClick.
 */
package com.galtetia.myresource.pickupschedule.ui

import com.galtetia.myresource.common.data.analytics.adobe.Analytics
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ServiceStatus

internal class ServiceStatusToggleClick(
    private val expanded: Boolean,
    private val container: Container,
    private val stop: ServiceStatus.Stop,
    private val onServiceStatusClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The message names the state being entered: expanded true logs "TmT Collapsed", false
        // logs "TmT Expanded". The same text serves as both the action name and rs.tmtAction.
        val msg = if (expanded) {
            "TmT Collapsed"
        } else {
            "TmT Expanded"
        }

        Analytics.trackAction(
            msg, mapOf(
                "&&events" to "event16",
                "rs.containerType" to container.category.category,
                "rs.containerStatus" to stop.status.name,
                "rs.tmtAction" to msg
            )
        )

        onServiceStatusClick()
    }
}
