package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.Event

/**
 * Sealed root for notifications events, so exhaustive when checks cover every subclass.
 */
sealed class NotificationsEvent : Event
