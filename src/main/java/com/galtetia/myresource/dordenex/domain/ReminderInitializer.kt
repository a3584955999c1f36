package com.galtetia.myresource.dordenex.domain

import com.spotify.mobius.First as f_2
import com.galtetia.myresource.dordenex.domain.DordeNexEffectBase as ReminderLoopEffect
/**
 * Starts by loading the reminder for the model's type, and the model passes through unchanged.
 */
fun initialize(model: ReminderModel): f_2<ReminderModel, ReminderLoopEffect> = f_2.first(
    model,
    setOf(LoadReminder(model.type))
)
