/*
 * Starts the sign-up loop from the given model with no startup effects.
 */
package com.galtetia.myresource.signup.domain

import com.spotify.mobius.First
fun initial(model: SignUpModel): First<SignUpModel, SignUpEffect> =
    First.first(model)
