/*
 * Runs the report_missed_pickup screen. newInstance stores the chosen site and container ids as
 * parcelables in the fragment arguments, and siteId and containerId read them back. Models passed
 * to render go through modelTransformer before reaching sylaDorView. User events come out of that
 * view through events(), and lists passed to submit are pushed into the injected eventSubject. A
 * back press logs, sends a tracking request to mainSubject and returns false.
 */
package com.galtetia.myresource.servicerequest.sylador.ui

import io.reactivex.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.SylaDorBinding as FragmentSylaDorBinding
import com.galtetia.myresource.servicerequest.sylador.ui.Hilt_SylaDorFragment as SylaDorFragmentBase
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorApptentiveEvent
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorEvent
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber
class SylaDorFragment : SylaDorFragmentBase<SylaDorModel, SylaDorEvent, FragmentSylaDorBinding>(), FragmentEventSource<SylaDorEvent> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSylaDorBinding = FragmentSylaDorBinding::inflate
    override val section = Section.DASHBOARD
    override val toolbar = true
    override val back = true

    /**
     * Every event given to submit is emitted here, in list order.
     */
    @Inject lateinit var eventSubject: io.reactivex.subjects.Subject<SylaDorEvent>
    @Inject lateinit var modelTransformer: SylaDorModelTransformer

    companion object Factory {
        /**
         * The "SiteId" and "ContainerId" keys must match the ones the containerId and siteId
         * getters read.
         */
        fun newInstance(selectedSiteId: String, selectedContainerId: String): SylaDorFragment {
            val sylaDorFragment = SylaDorFragment()
            sylaDorFragment.arguments = Bundle().apply {
                putParcelable("SiteId", SiteId(selectedSiteId))
                putParcelable("ContainerId", ContainerId(selectedContainerId))
            }
            return sylaDorFragment
        }
    }

    /**
     * Throws IllegalStateException when there are no arguments or the key is missing, as for a
     * fragment built with the plain constructor instead of newInstance.
     */
    val containerId: String
        get() = arguments?.getParcelable<ContainerId>("ContainerId")?.value
            ?: throw IllegalStateException("containerId is null")

    val siteId: String
        get() = arguments?.getParcelable<SiteId>("SiteId")?.value
            ?: throw IllegalStateException("siteId is null")

    /**
     * If the view emits anything that is not a SylaDorEvent, cast ends the stream with a
     * ClassCastException error.
     */
    override fun events(): Observable<SylaDorEvent> = binding.sylaDorView.events().cast(SylaDorEvent::class.java)

    override val title: String get() = getString(R.string.report_missed_pickup)

    override fun onBackPressed(): Boolean {
        Timber.i("missed pickup onBackPressed")
        // The tracking event is sent before the method returns false.
        mainSubject.onNext(TrackApptentiveEventRequested(SylaDorApptentiveEvent.BackPressed))
        return false
    }

    /**
     * The view only ever receives SylaDorViewState, produced by passing each model through
     * modelTransformer.
     */
    override fun render(models: Observable<SylaDorModel>): Disposable =
        binding.sylaDorView.render(models.compose(modelTransformer))

    /**
     * An empty list emits nothing. Each event is pushed synchronously, one after another.
     */
    override fun submit(events: List<SylaDorEvent>) {
        events.forEach { event -> eventSubject.onNext(event) }
    }
}
