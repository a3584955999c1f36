/*
 * Produces the optional contact info for a pickup request: non-industrial containers first run the
 * requestEmailOrPhoneResult check, and a successful true answer means null is returned; in every
 * other case email and phone are fetched from the repository.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Result
import app.payment.ContactInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.buildContactInfoBlock(
	model: SchedulePickupViewModel,
	containerCategory: Container.Category,
	containerId: ContainerId,
): ContactInfo? {
	if (containerCategory != Container.Category.INDUSTRIAL) {
		// Starting async and awaiting it at once only moves the check onto the IO dispatcher;
		// nothing runs alongside it.
		val requestEmailOrPhoneData = async(model.dispatchers.io) {
			requestEmailOrPhoneResult(model, containerId)
		}.await()

		// Only a successful "true" answer skips the contact info; errors still fetch it
		when (requestEmailOrPhoneData) {
			is Result.Success -> if (requestEmailOrPhoneData.data) return null
			is Result.Error -> Unit
		}
	}
	// A failed fetch gives null, while a successful one starts with email preferred and no field
	// errors.
	return model.containerRepository.fetchEmailAndPhone().let { data ->
		when (data) {
			is Result.Success -> ContactInfo(
				isEmailPreferred = true,
				email = data.data.email,
				phone = data.data.phone,
				emailError = false,
				phoneError = false,
			)
			is Result.Error -> null
		}
	}
}
