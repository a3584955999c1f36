package com.galtetia.myresource.users.update.domain

import com.spotify.mobius.First as f_2
/**
 * Initial actions are RefreshSignal plus ChangeScreenDetails for the model's current mode.
 */
fun createFlow(model: UpdateUserModel) = f_2.first(
    model,
    setOf(
        RefreshSignal,
        ChangeScreenDetails(model.mode)
    )
)
