package com.galtetia.myresource.signup.domain

import com.spotify.mobius.First as f_2
/**
 * The starting state comes straight from the caller's model, and no field is reset or validated
 * here.
 */
fun initial(model: SignUpModel): f_2<SignUpModel, SignUpEffect> =
    f_2.first(model)
