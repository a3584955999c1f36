/*
 * Assembles the Mobius loop behind SylaDorFragment from a reducer's start and update functions, a
 * PublishSubject of events, and an effect handler that sends each effect type to its own handler.
 * The pieces connect in one order: the effect handler and event subject are passed with the init
 * and update functions to createLoopFactory, and that factory is then handed to createController.
 * The controller's starting model holds the site and container ids read from the fragment. The
 * init function turns that model into the first model and effects when the loop starts.
 */
package com.galtetia.myresource.servicerequest.sylador.di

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
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect
import com.galtetia.myresource.servicerequest.sylador.domain.LoadContainers
import com.galtetia.myresource.servicerequest.sylador.domain.LoadIsUr
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorEffect
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorEmpty
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorError
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorEvent
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorIdle
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorLoaded
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorLoading
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorModel
import com.galtetia.myresource.servicerequest.sylador.domain.OpenContactUrl
import com.galtetia.myresource.servicerequest.sylador.domain.ReportSylaDor
import com.galtetia.myresource.servicerequest.sylador.domain.ShareConfirmation
import com.galtetia.myresource.servicerequest.sylador.domain.trackSylaDorEventHandler
import com.galtetia.myresource.servicerequest.sylador.domain.loadContainersHandler
import com.galtetia.myresource.servicerequest.sylador.domain.showDashboardHandler
import com.galtetia.myresource.servicerequest.sylador.domain.showPickupScheduleHandler
import com.galtetia.myresource.servicerequest.sylador.domain.loadIsUrHandler
import com.galtetia.myresource.servicerequest.sylador.domain.loadConfigurationUserAndAccountHandler
import com.galtetia.myresource.servicerequest.sylador.domain.showContactUsHandler
import com.galtetia.myresource.servicerequest.sylador.domain.reportSylaDorHandler
import com.galtetia.myresource.servicerequest.sylador.domain.shareConfirmationHandler
import com.galtetia.myresource.servicerequest.sylador.domain.showUpdateUserHandler
import com.galtetia.myresource.servicerequest.sylador.domain.loadSitesHandler
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorReducer.startLoading as init
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorReducer2.reduce as update
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragment
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.rx2.RxMobius

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object SylaDorModule {

    /**
     * Passes its arguments to the shared loopFactory in that function's order (update, handler,
     * init, subject, context). The init and update parameters here shadow the imported aliases, so
     * the caller decides which functions the loop uses.
     */
    fun createLoopFactory(
            init: (SylaDorModel) -> First<SylaDorModel, SylaDorEffect>,
            update: (SylaDorModel, SylaDorEvent) -> Next<SylaDorModel, SylaDorEffect>,
            eventSubject: Subject<SylaDorEvent>,
            effectHandler: ObservableTransformer<SylaDorEffect, SylaDorEvent>,
            context: Context) = loopFactory(update, effectHandler, init, eventSubject, context)

    /**
     * A PublishSubject relays only events emitted after something subscribes, so events sent
     * before the loop subscribes are not replayed.
     */
    fun createEventSubject(): Subject<SylaDorEvent> = PublishSubject.create()

    /**
     * Here ::init resolves to the imported SylaDorReducer.startLoading, which gives the starting
     * model and first effects.
     */
    fun provideInitFunction(): (SylaDorModel) -> First<SylaDorModel, SylaDorEffect> = ::init

    /**
     * Here ::update resolves to SylaDorReducer2.reduce, which is called for each event to produce
     * the next model and any effects.
     */
    fun provideUpdateFunction(): (SylaDorModel, SylaDorEvent) -> Next<SylaDorModel, SylaDorEffect> = ::update

    /**
     * Every parameter is used. The stores and MrApiClient go to the transformers, and the
     * activity, its supportFragmentManager and the context go to the consumers and actions.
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
            context: Context,
            ioScheduler: Scheduler,
            mainThreadScheduler: Scheduler): ObservableTransformer<SylaDorEffect, SylaDorEvent> {
        // Effects are routed by class. Transformers turn a stream of that effect into events,
        // consumers act on each effect without emitting events, and actions run without reading
        // the effect. Consumers and actions run on the scheduler passed beside them.
        return RxMobius.subtypeEffectHandler<SylaDorEffect, SylaDorEvent>()
                .addTransformer(SylaDorLoading::class.java, loadConfigurationUserAndAccountHandler(configurationStore, userStore, accountStore))
                .addTransformer(SylaDorIdle::class.java, loadSitesHandler(sitesStore))
                .addTransformer(LoadContainers::class.java, loadContainersHandler(containersStore))
                .addTransformer(LoadIsUr::class.java, loadIsUrHandler(containersStore))
                .addTransformer(ReportSylaDor::class.java, reportSylaDorHandler(serviceRequestStore, mrApiClient))
                .addConsumer(ShareConfirmation::class.java, shareConfirmationHandler(activity), mainThreadScheduler)
                .addAction(SylaDorEmpty::class.java, showUpdateUserHandler(activity.supportFragmentManager), mainThreadScheduler)
                .addConsumer(SylaDorError::class.java, showPickupScheduleHandler(activity.supportFragmentManager), mainThreadScheduler)
                .addConsumer(OpenContactUrl::class.java, showContactUsHandler(activity), mainThreadScheduler)
                .addAction(SylaDorLoaded::class.java, showDashboardHandler(activity), mainThreadScheduler)
                .addConsumer(ContainerEffect::class.java, trackSylaDorEventHandler(context), ioScheduler)
                .build()
    }

    /**
     * Expects the fragment to be a SylaDorFragment. Any other Fragment makes the cast throw
     * ClassCastException.
     */
    fun createController(
            fragment: Fragment,
            loopFactory: MobiusLoop.Factory<SylaDorModel, SylaDorEvent, SylaDorEffect>
    ): MobiusLoop.Controller<SylaDorModel, SylaDorEvent> {
        // After this cast, Kotlin smart-casts fragment for the rest of the method, which gives
        // access to siteId and containerId.
        fragment as SylaDorFragment
        // The initial model starts from the site and container the fragment was opened with.
        return com.spotify.mobius.android.MobiusAndroid.controller(loopFactory, SylaDorModel(selectedSiteId = SiteId(fragment.siteId), selectedContainerId = ContainerId(fragment.containerId)))
    }

}
