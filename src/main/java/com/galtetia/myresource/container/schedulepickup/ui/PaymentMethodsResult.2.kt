package com.galtetia.myresource.container.schedulepickup.ui

/** Fetches the saved payment methods for the commercial flow. */
internal suspend fun SchedulePickupViewModel.paymentMethodsResult() = containerRepository.fetchPaymentMethods()
