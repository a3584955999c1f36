/*
 * Handles the contact-update loop's effects. Loading fetches all stored locations and picks the
 * one whose id matches, updating sends the edited contact fields to the store, and navigation
 * swaps in a new ManageLocationsFragment. The two store handlers use concatMap, so each effect's
 * store call finishes before the next begins and events keep effect order.
 */
package com.galtetia.myresource.locations.update.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.locations.manage.ui.ManageLocationsFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource

@Suppress("IMPLICIT_CAST_TO_ANY")
fun loadLocationHandler(
    serviceLocationsStore: ServiceLocationsStore
): (Observable<LoadLocationEffect>) -> ObservableSource<UpdateContactEvent> {

    return { effects ->
        effects.concatMap { effect ->
            serviceLocationsStore.get().map {
                // A store failure maps to the Error event without its details.
                when (it) {
                        is Result.Error -> LoadLocationEvent.Error
                        is Result.Success -> {
                            // When no stored location has this id, the load error event is
                            // emitted.
                            val location = it.data.firstOrNull { it.id == effect.locationId }
                            if (location != null) LoadLocationEvent.Loaded(location) else LoadLocationEvent.Error
                        }
                }
            }.toObservable()
        }
    }
}

fun showManageLocationsHandler(
    fragmentManager: FragmentManager?,
): (ShowManageLocationsEffect) -> (Unit) {
    return {
        // With no fragment manager the effect is dropped and no event follows.
        if (fragmentManager != null) {
            // Popping by name, inclusive, removes the most recent locations entry and everything
            // above it. For example, a stack of locations then update loses both, so the entry
            // added next leaves a single locations screen. If no entry has the name, nothing is
            // popped.
            fragmentManager.popBackStack(ManageLocationsFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            fragmentManager
                .beginTransaction()
                .replace(R.id.container, ManageLocationsFragment.create())
                .addToBackStack(ManageLocationsFragment::class.simpleName)
                .setReorderingAllowed(true)
                .commit()
        }

    }
}

fun updateContactHandler(
    serviceLocationsStore: ServiceLocationsStore
): (Observable<UpdateLocationEffect>) -> ObservableSource<UpdateContactEvent> {

    return { effects ->
        effects.concatMap { effect ->
            serviceLocationsStore.update(
                effect.firstName,
                effect.lastName,
                effect.email,
                effect.phone,
                effect.locationId
            ).map {
                when (it) {
                    is Result.Error -> UpdateLocationEvent.Error
                    is Result.Success -> UpdateLocationEvent.Success
                }
            }.toObservable()
        }
    }
}
