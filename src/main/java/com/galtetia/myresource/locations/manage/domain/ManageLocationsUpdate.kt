/*
 * Holds the update logic for the manage-locations loop: each event yields a new model, effects, or
 * both, and no I/O happens here. A remove request marks its row as in progress and emits the
 * effect that calls the store. The result event then either flags that row as failed or swaps in
 * the store's fresh list, keeping each surviving row's remove state.
 */
package com.galtetia.myresource.locations.manage.domain

import app.locations.ClearedEvent as RemoveErrorDismissed
import app.locations.LoadLocationsResult
import app.locations.ManageLocationsEvent
import app.locations.ManageLocationsModel
import app.locations.RemoveLocationContactRequested
import app.locations.RemoveLocationContactResult
import app.locations.ServiceLocationWrapper as LocationItem
import app.locations.UpdateContactRequested as ShowUpdateContactRequested
import com.galtetia.myresource.common.domain.replace
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

fun update(
    model: ManageLocationsModel,
    event: ManageLocationsEvent
): Next<ManageLocationsModel, ManageLocationsEffect> = when (event) {
    is LoadLocationsResult -> handleLoadLocationsResult(model, event)
    is RemoveLocationContactRequested -> handleRemoveLocationContactRequested(model, event)
    is RemoveLocationContactResult -> handleRemoveContactResult(model, event)
    is RemoveErrorDismissed -> clearRemoveError(model)
    is ShowUpdateContactRequested -> handleShowUpdateContactRequested(event)
}

private fun clearRemoveError(
    model: ManageLocationsModel
): Next<ManageLocationsModel, ManageLocationsEffect> {
    return next(model.copy(removeError = false))
}

private fun handleRemoveLocationContactRequested(
    model: ManageLocationsModel,
    event: RemoveLocationContactRequested
): Next<ManageLocationsModel, ManageLocationsEffect> {
    // Without a loaded list there is no row to mark, so the request produces neither a model
    // change nor an effect.
    val list = model.locations ?: return noChange()
    // The in-progress copy is written into the list by id match and is also sent in the effect, so
    // the handler removes the row the user acted on.
    val newLocation = event.location.copy(removeState = LocationItem.RemoveState.InProgress)
    return next(
        model.copy(
            locations = list.replace(newLocation) { it.id == newLocation.id }
        ),
        setOf(RemoveLocationContactEffect(location = newLocation))
    )
}

/**
 * Either outcome clears the loading flag. An error keeps whatever list the model already held.
 */
private fun handleLoadLocationsResult(
    model: ManageLocationsModel,
    event: LoadLocationsResult
): Next<ManageLocationsModel, ManageLocationsEffect> = when (event) {
    is LoadLocationsResult.Error -> next(
        model.copy(
            locationsInProgress = false,
            locationsError = true
        )
    )
    is LoadLocationsResult.Success -> next(
        model.copy(
            locations = event.locations,
            locationsInProgress = false,
            locationsError = false
        )
    )
}

/**
 * Navigation only: the model is left untouched, and the single effect carries the requested
 * location id.
 */
private fun handleShowUpdateContactRequested(
    event: ShowUpdateContactRequested
): Next<ManageLocationsModel, ManageLocationsEffect> {
    return dispatch(setOf(ShowUpdateContactEffect(event.locationId)))
}

private fun handleRemoveContactResult(
    model: ManageLocationsModel,
    event: RemoveLocationContactResult
): Next<ManageLocationsModel, ManageLocationsEffect> = when (event) {
    is RemoveLocationContactResult.Error -> {
        // Only the row whose id matches the failed removal changes to Error. removeError stays
        // raised until a RemoveErrorDismissed event clears it. If locations is null, it stays
        // null.
        next(
            model.copy(
                locations = model.locations?.map { location ->
                    if (location.id == event.locationId) {
                        location.copy(removeState = LocationItem.RemoveState.Error)
                    } else {
                        location
                    }
                },
                removeError = true
            )
        )
    }
    is RemoveLocationContactResult.Success -> {
        val list = model.locations ?: return next(model)
        // Indexes the current rows by id; if ids repeat, the last row wins. Example: current rows
        // [A InProgress, B Error] and a fresh list [B, C] give [B Error, C with its own state],
        // and A disappears.
        val locationMap = list.map { it.id to it }.toMap()
        // Fresh locations keep the status they had in the current model
        val locations = event.locations.map { location ->
            locationMap[location.id]?.let { item ->
                location.copy(removeState = item.removeState)
            } ?: location
        }
        next(
            model.copy(
                locations = locations,
                removeError = false
            )
        )
    }
}
