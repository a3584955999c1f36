/*
 * Effect asking for the reminder of one type; the reminder initializer emits it at startup using
 * model.type.
 */
package com.galtetia.myresource.dordenex.domain

data class LoadReminder(val type: Reminder) : DordeNexEffectBase()
