/*
 * Sealed root for the events of the single-reminder loop, kept separate from DordeNexEvent.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.common.domain.Event

sealed class ReminderEvent : Event
