/*
 * Builds the Mobius loop for the repair-container screen: it supplies the init and update
 * functions, an event subject, an effect handler and a controller. Events pass through update,
 * which produces effects; the effect handler sends each effect subtype to its own handler, and
 * load and submit handlers send new events back into the loop. The factory methods chain together,
 * because createLoopFactory takes the init, update, subject and effect handler, and
 * createController takes the resulting factory. Several effect and handler types are imported
 * under alias names, so the names used below are not the declared names.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.servicerequest.repaircontainer.domain.ActivityEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerLoading as CloseEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.LoadContainersEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerLoaded as LoadSitesEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.LoadUserAccountAndUrls
import com.galtetia.myresource.servicerequest.repaircontainer.domain.NavigateBackEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairEffect as RepairContainerEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerModel
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainer as SubmitServiceRequestEffect
import com.galtetia.myresource.servicerequest.repaircontainer.domain.shareConfirmationHandler as activityEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.showDashboardHandler as closeEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.loadUserAccountAndUrlsHandler as configurationEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.loadContainersHandler as containersEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.init
import com.galtetia.myresource.servicerequest.repaircontainer.domain.trackRepairContainerEventHandler as navigateBackEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.repairContainerHandler as serviceRequestEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.loadSitesHandler as sitesEffectHandler
import com.galtetia.myresource.servicerequest.repaircontainer.domain.update
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerFragment
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object RepairContainerModule {

    /**
     * Returned as a function reference so the loop factory can run init on the starting model
     * before any event arrives.
     */
    fun provideInitFunction(): (RepairContainerModel) -> First<RepairContainerModel, RepairContainerEffect> = ::init

    fun provideUpdateFunction(): (RepairContainerModel, RepairContainerEvent) -> Next<RepairContainerModel, RepairContainerEffect> =
        ::update

    /**
     * A PublishSubject delivers only the events emitted after something subscribes, so events
     * pushed before the loop connects are lost.
     */
    fun createEventSubject(): Subject<RepairContainerEvent> = PublishSubject.create()

    /**
     * The subtype effect handler dispatches each effect by its class. LoadUserAccountAndUrls,
     * LoadSitesEffect (alias of RepairContainerLoaded), LoadContainersEffect and
     * SubmitServiceRequestEffect (alias of RepairContainer) go to transformers that return events.
     * ActivityEffect and NavigateBackEffect go to consumers, and CloseEffect (alias of
     * RepairContainerLoading) goes to an action. ActivityEffect and CloseEffect run on
     * mainThreadScheduler because they act on the activity. NavigateBackEffect is given no
     * scheduler, so it runs on whatever thread delivers the effect.
     */
    fun createEffectHandler(
        configurationStore: ConfigurationStore,
        userStore: UserStore,
        accountStore: AccountStore,
        sitesStore: SitesStore,
        containersStore: ContainersStore,
        serviceRequestStore: ServiceRequestStore,
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
        mainThreadScheduler: Scheduler
    ): ObservableTransformer<RepairContainerEffect, RepairContainerEvent> =
        RxMobius.subtypeEffectHandler<RepairContainerEffect, RepairContainerEvent>()
            .addTransformer(
                LoadUserAccountAndUrls::class.java,
                configurationEffectHandler(configurationStore, userStore, accountStore)
            )
            .addTransformer(LoadSitesEffect::class.java, sitesEffectHandler(sitesStore))
            .addTransformer(LoadContainersEffect::class.java, containersEffectHandler(containersStore))
            .addTransformer(
                SubmitServiceRequestEffect::class.java,
                serviceRequestEffectHandler(serviceRequestStore, mrApiClient)
            )
            .addConsumer(ActivityEffect::class.java, activityEffectHandler(activity), mainThreadScheduler)
            .addAction(CloseEffect::class.java, closeEffectHandler(activity), mainThreadScheduler)
            .addConsumer(NavigateBackEffect::class.java, navigateBackEffectHandler(activity))
            .build()

    /**
     * Delegates to the shared loopFactory, whose parameter order differs: update, effectHandler,
     * init, eventSubject, context.
     */
    fun createLoopFactory(
        init: (RepairContainerModel) -> First<RepairContainerModel, RepairContainerEffect>,
        update: (RepairContainerModel, RepairContainerEvent) -> Next<RepairContainerModel, RepairContainerEffect>,
        eventSubject: Subject<RepairContainerEvent>,
        effectHandler: ObservableTransformer<RepairContainerEffect, RepairContainerEvent>,
        context: Context
    ): MobiusLoop.Factory<RepairContainerModel, RepairContainerEvent, RepairContainerEffect> =
        loopFactory(update, effectHandler, init, eventSubject, context)

    fun createController(
        fragment: Fragment,
        loopFactory: MobiusLoop.Factory<RepairContainerModel, RepairContainerEvent, RepairContainerEffect>
    ): MobiusLoop.Controller<RepairContainerModel, RepairContainerEvent> {
        // This cast throws ClassCastException if the controller is built for any fragment other
        // than RepairContainerFragment.
        val repairContainerFragment = fragment as RepairContainerFragment
        // The site and container the fragment was opened with are preselected in the starting
        // model. init then decides from this model whether to start loading.
        val initialModel = RepairContainerModel(
            selectedSiteId = SiteId(repairContainerFragment.siteId),
            selectedContainerId = ContainerId(repairContainerFragment.containerId)
        )
        // The returned controller must still be connected to a view and started by the fragment
        // before the loop runs.
        return MobiusAndroid.controller(loopFactory, initialModel)
    }
}
