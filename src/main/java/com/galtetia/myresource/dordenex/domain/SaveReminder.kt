/*
 * Effect that asks for a reminder to be saved, carrying the notification the reducer built and its
 * type.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.deprecated.data.LocalNotifications

data class SaveReminder(
        val type: Reminder,
        val reminder: LocalNotifications) : DordeNexEffectBase()
