/*
 * Hosts the update-password screen. It inflates the view binding and takes UI events from the
 * bound view. It runs models through UpdatePasswordModelTransformer into the view and forwards
 * submitted events into eventSubject. modelTransformer and eventSubject are lateinit, so both must
 * be assigned before render or submit runs, or access throws UninitializedPropertyAccessException.
 */
package com.galtetia.myresource.password.update.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.UpdatePasswordViewBinding as FragmentUpdatePasswordBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.password.update.domain.UpdatePasswordEvent
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel
import io.reactivex.Observable

class UpdatePasswordFragment
    : BaseUpdatePasswordFragment<UpdatePasswordModel, UpdatePasswordEvent, FragmentUpdatePasswordBinding>(),
    FragmentEventSource<UpdatePasswordEvent> {

    lateinit var modelTransformer: UpdatePasswordModelTransformer
    lateinit var eventSubject: io.reactivex.subjects.Subject<UpdatePasswordEvent>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdatePasswordBinding = FragmentUpdatePasswordBinding::inflate
    override val section: Section = Section.DASHBOARD
    override val toolbar: Boolean = true
    override val back: Boolean? = true

    override fun events() = binding.view.events

    override val title: String
        get() = getString(R.string.update_password)

    // The transformer turns domain models into view states before the view subscribes to them.
    override fun render(models: Observable<UpdatePasswordModel>) = binding.view.render(models.compose(modelTransformer))

    // Each event is passed to onNext in list order.
    override fun submit(events: List<UpdatePasswordEvent>) { events.forEach(eventSubject::onNext) }
}
