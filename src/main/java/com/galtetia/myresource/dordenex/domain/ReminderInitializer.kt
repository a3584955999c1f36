package com.galtetia.myresource.dordenex.domain

import d9.f_2

/**
 * Starts by loading the reminder for the model's type, and the model passes through unchanged.
 */
fun initialize(model: ReminderModel) = f_2.c(
    model,
    setOf(LoadReminder(model.type))
)
