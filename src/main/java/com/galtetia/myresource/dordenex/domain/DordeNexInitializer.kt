/*
 * Starts the loop with the model unchanged and three startup effects to load, refresh and dismiss
 * reminders.
 */
package com.galtetia.myresource.dordenex.domain

import com.spotify.mobius.First
fun initialize(model: DordeNexModel) = First.first(
    model,
    setOf(LoadDordeNex.INSTANCE, RefreshDordeNex.INSTANCE, DismissReminders.INSTANCE)
)
