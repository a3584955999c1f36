/*
 * Screen for editing a user. It inflates its view binding and takes user events from the bound
 * view. It renders models after passing them through modelTransformer, and it pushes submitted
 * events into eventSubject. Both lateinit fields must be assigned before render or submit runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.galtetia.myresource.users.update.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.UpdateUserViewBinding as FragmentUpdateUserBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.users.update.domain.UpdateUserEvent
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import io.reactivex.Observable

class UpdateUserFragment : ComposeFragment<UpdateUserModel, UpdateUserEvent, FragmentUpdateUserBinding>(),
    FragmentEventSource<UpdateUserEvent> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateUserBinding =
        FragmentUpdateUserBinding::inflate

    override val section = Section.DASHBOARD
    override val toolbar = true
    override val back: Boolean? = null
    override val title: String? = null

    lateinit var modelTransformer: UpdateUserModelTransformer
    lateinit var eventSubject: io.reactivex.subjects.Subject<UpdateUserEvent>

    /**
     * Events come straight from the bound view, not from eventSubject. submit feeds that subject
     * on a separate path.
     */
    override fun events(): Observable<UpdateUserEvent> {
        return binding.view.userEvents()
    }

    /**
     * Every model is converted to a view state by modelTransformer before the view sees it. The
     * returned Disposable goes back to the caller.
     */
    override fun render(models: Observable<UpdateUserModel>): io.reactivex.disposables.Disposable =
        binding.view.render(models.compose(modelTransformer))

    /**
     * Events are emitted one at a time in list order. An empty list emits nothing.
     */
    override fun submit(events: List<UpdateUserEvent>) {
        events.forEach { eventSubject.onNext(it) }
    }

    companion object
}
