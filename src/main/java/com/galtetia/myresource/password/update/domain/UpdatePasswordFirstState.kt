package com.galtetia.myresource.password.update.domain

import com.spotify.mobius.First as f_2
// Starts the update-password loop with the given model and no effects.
fun updatePasswordFirstState(model: UpdatePasswordModel): f_2<UpdatePasswordModel, UpdatePasswordEffect> =
    f_2.first(model)
