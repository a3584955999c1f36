package com.galtetia.myresource.users.update.domain

import d9.f_2

/**
 * Initial actions are RefreshSignal plus ChangeScreenDetails for the model's current mode.
 */
fun createFlow(model: UpdateUserModel) = f_2.c(
    model,
    setOf(
        RefreshSignal,
        ChangeScreenDetails(model.mode)
    )
)
