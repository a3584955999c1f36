// Effects of the service-locations loop: load the locations, remove a location's contact, open the contact form.
package com.galtetia.myresource.locations.manage.domain

import app.locations.ServiceLocationWrapper
import com.galtetia.myresource.common.domain.ServiceLocationId

/**
 * Sealed, so a when over these effects must handle all three subclasses.
 */
sealed class ManageLocationsEffect

object LoadLocationsEffect : ManageLocationsEffect()

/**
 * Carries the whole row wrapper, unlike ShowUpdateContactEffect, which needs only the id.
 */
data class RemoveLocationContactEffect(val location: ServiceLocationWrapper) : ManageLocationsEffect()

data class ShowUpdateContactEffect(val locationId: ServiceLocationId) : ManageLocationsEffect()
