package com.galtetia.myresource.email.change.domain

import d9.f_2

/**
 * Keeps the model passed in and pairs it with a one-element effect set holding
 * EmailChangeSucceeded.
 */
fun start(model: ChangeEmailSuccessModel): f_2<ChangeEmailSuccessModel, EmailChangeEffect> =
    f_2.c(
        model,
        setOf(EmailChangeSucceeded)
    )
