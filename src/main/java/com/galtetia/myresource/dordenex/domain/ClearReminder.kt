/*
 * Effect naming one reminder type for clearReminderHandler to clear.
 */
package com.galtetia.myresource.dordenex.domain

data class ClearReminder (val type: Reminder) : ReminderEffect()
