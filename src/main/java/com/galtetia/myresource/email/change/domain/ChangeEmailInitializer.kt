/*
 * Starts the change-email Mobius loop with the given model and no initial effects.
 */
package com.galtetia.myresource.email.change.domain

import com.spotify.mobius.First
fun initialize(model: ChangeEmailModel): First<ChangeEmailModel, EmailChangeEffect> =
    First.first(model)
