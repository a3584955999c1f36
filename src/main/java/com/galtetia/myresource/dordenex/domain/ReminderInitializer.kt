package com.galtetia.myresource.dordenex.domain

import com.spotify.mobius.First as f_2
/**
 * Starts by loading the reminder for the model's type, and the model passes through unchanged.
 */
fun initialize(model: ReminderModel) = f_2.first(
    model,
    setOf(LoadReminder(model.type))
)
