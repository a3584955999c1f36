/*
 * Parcelable event asking that the reminder of the given type be cleared.
 */
package com.galtetia.myresource.dordenex.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ClearReminderRequested (val type: Reminder) : DordeNexEvent()
