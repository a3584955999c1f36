/*
 * Starts the reminder loop with the model unchanged and one LoadReminder effect for model.type.
 * The alias lets the effect set be typed as DordeNexEffectBase.
 */
package com.galtetia.myresource.dordenex.domain

import com.spotify.mobius.First
import com.galtetia.myresource.dordenex.domain.DordeNexEffectBase as ReminderLoopEffect
fun initialize(model: ReminderModel): First<ReminderModel, ReminderLoopEffect> = First.first(
    model,
    setOf(LoadReminder(model.type))
)
