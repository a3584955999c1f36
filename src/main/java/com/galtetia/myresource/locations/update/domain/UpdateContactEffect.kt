// Effects of the service-location contact form: load the location, save its contact, go back to the locations.
package com.galtetia.myresource.locations.update.domain

import com.galtetia.myresource.common.domain.ServiceLocationId

sealed class UpdateContactEffect

/**
 * Carries only the id; init creates it from the model's locationId.
 */
data class LoadLocationEffect(val locationId: ServiceLocationId) : UpdateContactEffect()

/**
 * Holds the form's values as submitted, except the phone, which submit passes on with its dashes
 * removed.
 */
data class UpdateLocationEffect(
    val locationId: ServiceLocationId,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String
) : UpdateContactEffect()

object ShowManageLocationsEffect : UpdateContactEffect()
