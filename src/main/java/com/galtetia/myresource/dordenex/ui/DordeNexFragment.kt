/*
 * Hosts the notifications screen: the inflated DordeNexViewBinding's view draws the model stream
 * and supplies user events, and the base class owns the binding and presumably wires render and
 * events together. Events come from two sources: the view, and fragmentEventsSubject, which other
 * code can push into.
 */
package com.galtetia.myresource.dordenex.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.galtetia.myresource.R
import app.ui.binding.DordeNexViewBinding as FragmentDordeNexBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.dordenex.domain.DordeNexEvent
import com.galtetia.myresource.dordenex.domain.DordeNexModel
import io.reactivex.subjects.PublishSubject

class DordeNexFragment :
    DordeNexFragmentBase<DordeNexModel, DordeNexEvent, FragmentDordeNexBinding>() {

    lateinit var resultLauncher: ActivityResultLauncher<*>

    val fragmentEventsSubject = PublishSubject.create<DordeNexEvent>()
    /**
     * This reads binding, so it can only be called once the binding has been inflated; events
     * pushed into the subject before anyone subscribes are lost, as a PublishSubject does not
     * replay.
     */
    override fun events(): Observable<DordeNexEvent> =
        binding.view.events().mergeWith(fragmentEventsSubject)

    override val title get() = getString(R.string.notifications)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDordeNexBinding =
        FragmentDordeNexBinding::inflate
    override val back: Boolean = false
    override val section = Section.NOTIFICATIONS
    override val toolbar = true

    override fun render(models: Observable<DordeNexModel>) = binding.view.render(models)

    companion object
}
