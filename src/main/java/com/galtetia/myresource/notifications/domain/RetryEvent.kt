/*
 * Singleton, parcelable notifications event that the reducer maps to no change.
 */
package com.galtetia.myresource.notifications.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object RetryEvent : NotificationsEvent()
