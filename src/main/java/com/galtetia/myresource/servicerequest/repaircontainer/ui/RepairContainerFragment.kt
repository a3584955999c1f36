/*
 * RepairContainerFragment hosts the repair container screen. Models coming in are passed through
 * RepairContainerModelTransformer and then rendered by repairContainerView. Events from that view
 * are exposed through events(), and submitted events are pushed onto the injected eventSubject.
 * The site and container ids are read from the arguments bundle, which newInstance fills.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui

import io.reactivex.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.FragmentEventSource
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerApptentiveEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.galtetia.myresource.R
import com.galtetia.myresource.servicerequest.repaircontainer.ui.Hilt_RepairContainerFragment as RepairContainerFragmentBase
import timber.log.Timber as Logger
import app.ui.binding.RepairContainerBinding

class RepairContainerFragment :
    RepairContainerFragmentBase<RepairContainerModel, RepairContainerEvent, RepairContainerBinding>(),
    FragmentEventSource<RepairContainerEvent> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RepairContainerBinding =
        RepairContainerBinding::inflate

    /**
     * Every event passed to submit is emitted here, in list order.
     */
    @Inject
    lateinit var eventSubject: Subject<RepairContainerEvent>

    @Inject
    lateinit var modelTransformer: RepairContainerModelTransformer

    override val toolbar = true

    override val back = true

    override val title: String?
        get() = context?.getString(R.string.repair_container_title)

    override val section = Section.DASHBOARD

    /**
     * This reads binding, so it is only valid while the view binding exists.
     */
    override fun events(): Observable<RepairContainerEvent> = binding.repairContainerView.events()

    /**
     * A back press emits a tracking request on mainSubject. Returning false leaves the back press
     * unconsumed.
     */
    override fun onBackPressed(): Boolean {
        Logger.d("repair container onBackPressed")
        mainSubject.onNext(
            TrackApptentiveEventRequested(
                RepairContainerApptentiveEvent.BackPressed)
        )
        return false
    }

    /**
     * Models are converted to view states first, so the view never receives a raw
     * RepairContainerModel.
     */
    override fun render(models: Observable<RepairContainerModel>): Disposable =
        binding.repairContainerView
            .render(models
                .compose(modelTransformer))

    override fun submit(events: List<RepairContainerEvent>) {
        events.forEach { e -> eventSubject.onNext(e as RepairContainerEvent) }
    }

    /**
     * This throws when the arguments or the "ContainerId" entry are missing, so the fragment
     * should be created through newInstance.
     */
    val containerId: String
        get() = arguments?.getParcelable<ContainerId?>("ContainerId")
            ?.value
            ?: throw IllegalStateException("containerId is null")

    /**
     * The same applies to siteId, which throws when the arguments or the "SiteId" entry are
     * missing.
     */
    val siteId: String
        get() = arguments?.getParcelable<SiteId?>("SiteId")
            ?.value
            ?: throw IllegalStateException("siteId is null")

    companion object {
        // The "SiteId" and "ContainerId" keys here must match the keys the siteId and containerId
        // getters read.
        fun newInstance(selectedSiteId: String, selectedContainerId: String):
            RepairContainerFragment {
            return RepairContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("SiteId", SiteId(selectedSiteId))
                    putParcelable("ContainerId", ContainerId(selectedContainerId))
                }
            }
        }
    }
}
