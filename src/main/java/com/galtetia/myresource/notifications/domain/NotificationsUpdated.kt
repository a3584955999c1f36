/*
 * Payload-free parcelable singleton notifications event, so all references are the same instance.
 */
package com.galtetia.myresource.notifications.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object NotificationsUpdated : NotificationsEvent()
