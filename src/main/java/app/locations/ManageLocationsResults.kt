// The service-location store's answers, fed back into the locations loop.
package app.locations

import kotlinx.parcelize.Parcelize

/**
 * Outcome of loading locations: Success carries the list, Error carries nothing.
 */
sealed class LoadLocationsResult : ManageLocationsEvent() {
	@Parcelize
	object Error : LoadLocationsResult()

	@Parcelize
	data class Success(val locations: List<ServiceLocationWrapper>) : LoadLocationsResult()
}

/**
 * Outcome of removing a location contact: failure returns only the affected location's id, success
 * a list of locations.
 */
sealed class RemoveLocationContactResult : ManageLocationsEvent() {
	@Parcelize
	data class Error(val locationId: com.galtetia.myresource.common.domain.ServiceLocationId) : RemoveLocationContactResult()

	@Parcelize
	data class Success(val locations: List<ServiceLocationWrapper>) : RemoveLocationContactResult()
}
