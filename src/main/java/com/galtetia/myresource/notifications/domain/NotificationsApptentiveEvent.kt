/*
 * Enum of analytics events for the notifications screen, where each constant supplies its fixed
 * event-name string.
 */
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.ApptentiveEvent
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NotificationsApptentiveEvent(
    override val event: String
) : ApptentiveEvent {
    BackPressed("bell_icon_tapped_back")
}
