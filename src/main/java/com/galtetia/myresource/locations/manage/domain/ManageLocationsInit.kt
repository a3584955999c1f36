// The service-locations loop starts by loading the locations; the row model is built from the store's ServiceLocation.
package com.galtetia.myresource.locations.manage.domain

import app.locations.ManageLocationsModel
import app.locations.ServiceLocationWrapper
import com.galtetia.myresource.common.domain.ServiceLocation
import com.galtetia.myresource.common.domain.formatPhoneNumberForDisplay
import com.galtetia.myresource.common.ui.formatSingleLine
import com.spotify.mobius.First

/**
 * Leaves the model as given and asks for one LoadLocationsEffect, so loading always starts when
 * the loop starts.
 */
fun init(model: ManageLocationsModel): First<ManageLocationsModel, ManageLocationsEffect> =
    First.first(model, setOf(LoadLocationsEffect))

fun ServiceLocationWrapper.CREATOR.from(location: ServiceLocation): ServiceLocationWrapper {
    // Joins the names that are not null with one space: only a first name gives that name alone,
    // and two nulls join to an empty string, which ifEmpty turns into null.
    val fullName = listOfNotNull(location.firstName, location.lastName).joinToString(" ").ifEmpty { null }
    // The area code and number are joined before display formatting, a missing phone stays null,
    // and every new row starts in RemoveState.Idle.
    return ServiceLocationWrapper(
        id = location.id,
        name = location.name,
        address = location.address.formatSingleLine(),
        fullName = fullName,
        emailAddress = location.emailAddress,
        phoneNumber = location.phoneNumber?.let { (it.areaCode + it.phoneNumber).formatPhoneNumberForDisplay() },
        removeState = ServiceLocationWrapper.RemoveState.Idle,
    )
}
