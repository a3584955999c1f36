package com.galtetia.myresource.email.change.domain

import com.spotify.mobius.First as f_2
/**
 * Keeps the model passed in and pairs it with a one-element effect set holding
 * EmailChangeSucceeded.
 */
fun start(model: ChangeEmailSuccessModel): f_2<ChangeEmailSuccessModel, EmailChangeEffect> =
    f_2.first(
        model,
        setOf(EmailChangeSucceeded)
    )
