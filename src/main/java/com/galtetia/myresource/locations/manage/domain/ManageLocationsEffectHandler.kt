/*
 * Carries out the side effects of the manage-locations loop: it loads and removes locations
 * through ServiceLocationsStore and opens the contact editor. Store results are mapped into
 * LoadLocationsResult or RemoveLocationContactResult events, which update then folds back into the
 * model.
 */
package com.galtetia.myresource.locations.manage.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import app.locations.LoadLocationsResult
import app.locations.ManageLocationsEvent
import app.locations.RemoveLocationContactResult
import app.locations.ServiceLocationWrapper as LocationItem
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceLocationsStore
import com.galtetia.myresource.locations.update.ui.UpdateContactFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource

fun loadLocationsHandler(
    serviceLocationsStore: ServiceLocationsStore
): (Observable<LoadLocationsEffect>) -> ObservableSource<ManageLocationsEvent> = { source ->
    source.concatMap {
        // concatMap handles load effects one at a time in arrival order, so a second load waits
        // for the first store call to finish. Any Result.Error becomes LoadLocationsResult.Error,
        // which carries no detail.
        serviceLocationsStore.get()
            .map<LoadLocationsResult> { result ->
                when (result) {
                    is Result.Error -> LoadLocationsResult.Error
                    is Result.Success -> LoadLocationsResult.Success(
                        result.data.map { LocationItem.from(it) }
                    )
                }
            }
            .toObservable()
    }
}

fun removeLocationContactHandler(
    serviceLocationsStore: ServiceLocationsStore
): (Observable<RemoveLocationContactEffect>) -> ObservableSource<ManageLocationsEvent> {
    // concatMap also handles removals one after another. An error result keeps the effect's
    // location id so update can flag exactly that row. A success result carries the store's full
    // remaining list, wrapped as LocationItem.
    return { source ->
        source.concatMap { effect: RemoveLocationContactEffect ->
            serviceLocationsStore.remove(effect.location.id)
                .map<RemoveLocationContactResult> { result ->
                    when (result) {
                        is Result.Error -> RemoveLocationContactResult.Error(effect.location.id)
                        is Result.Success -> RemoveLocationContactResult.Success(
                            result.data.map { LocationItem.from(it) }
                        )
                    }
                }.toObservable()
        }
    }
}

fun showUpdateContactHandler(
    fragmentManager: FragmentManager?
): (ShowUpdateContactEffect) -> Unit = { event: ShowUpdateContactEffect ->
    if (fragmentManager != null) {
        // A null fragment manager makes this handler do nothing. Otherwise the editor replaces the
        // container's content, using the four animations for enter, exit, pop enter and pop exit.
        // It is added to the back stack so that Back returns to the list.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.container, UpdateContactFragment.newInstance(event.locationId.value))
            .addToBackStack(UpdateContactFragment::class.simpleName)
            .commit()
    }
}
