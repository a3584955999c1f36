package com.galtetia.myresource.dordenex.domain

import d9.f_2

/**
 * The model passes through unchanged, and the three startup effects go with it.
 */
fun initialize(model: DordeNexModel) = f_2.c(
    model,
    setOf(LoadDordeNex, RefreshDordeNex, DismissReminders)
)
