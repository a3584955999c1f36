package com.galtetia.myresource.dordenex.domain

import com.spotify.mobius.First as f_2
/**
 * The model passes through unchanged, and the three startup effects go with it.
 */
fun initialize(model: DordeNexModel) = f_2.first(
    model,
    setOf(LoadDordeNex.INSTANCE, RefreshDordeNex.INSTANCE, DismissReminders.INSTANCE)
)
