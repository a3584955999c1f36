package com.galtetia.myresource.password.update.domain

import com.spotify.mobius.First
// Starts the update-password loop with the given model and no effects.
fun updatePasswordFirstState(model: UpdatePasswordModel): First<UpdatePasswordModel, UpdatePasswordEffect> =
    First.first(model)
