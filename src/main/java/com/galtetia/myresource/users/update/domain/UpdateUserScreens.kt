package com.galtetia.myresource.users.update.domain

import com.spotify.mobius.First
/**
 * Starts a Mobius loop with the model unchanged and two effects: RefreshSignal and
 * ChangeScreenDetails built from the model's own mode.
 */
fun createFlow(model: UpdateUserModel) = First.first(
    model,
    setOf(
        RefreshSignal,
        ChangeScreenDetails(model.mode)
    )
)
