package com.galtetia.myresource.email.change.domain

import com.spotify.mobius.First as f_2
/**
 * Starts from the given model as is; unlike start, no effect set is passed.
 */
fun initialize(model: ChangeEmailModel): f_2<ChangeEmailModel, EmailChangeEffect> =
    f_2.first(model)
