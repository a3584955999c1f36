package com.galtetia.myresource.container.schedulepickup.ui

/** Loads the current account, used to decide the AS2 web-profile branch. */
internal suspend fun SchedulePickupViewModel.accountResult() = accountStore.getCurrent().blockingGet()
