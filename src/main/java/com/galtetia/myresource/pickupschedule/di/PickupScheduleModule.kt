/*
 * Wires the pickup schedule screen into a Mobius loop. The update and init functions, an effect
 * handler and a context go into loopFactory, and the resulting factory plus a starting model go
 * into an Android controller. Events reach update, which returns a new model and effects. The
 * effect handler routes each effect by its class to a handler that either sends further events
 * back into the loop or performs a side effect. The functions here only build objects, but the
 * factory must exist before provideController is called.
 */
package com.galtetia.myresource.pickupschedule.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.ServiceStatusStore
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupView as PickupScheduleNavigator
import com.galtetia.myresource.pickupschedule.domain.LoadMonth
import com.galtetia.myresource.pickupschedule.domain.LoadPickupSchedule
import com.galtetia.myresource.pickupschedule.domain.LoadServiceStatuses
import com.galtetia.myresource.pickupschedule.domain.LoadPickupSchedule2 as LoadSites
import com.galtetia.myresource.pickupschedule.domain.ScheduleEffect as PickupEffect
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleDataEvent
import com.galtetia.myresource.pickupschedule.domain.PickupEvent as PickupScheduleEvent
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleModel
import com.galtetia.myresource.pickupschedule.domain.RefreshPickupSchedule
import com.galtetia.myresource.pickupschedule.domain.ScheduleDetailEvent
import com.galtetia.myresource.pickupschedule.domain.ShowSylaDor
import com.galtetia.myresource.pickupschedule.domain.ShowSchedulePickup
import com.galtetia.myresource.pickupschedule.domain.ShowSiteAccess
import com.galtetia.myresource.pickupschedule.domain.initUpdate as init
import com.galtetia.myresource.pickupschedule.domain.loadMonthHandler
import com.galtetia.myresource.pickupschedule.domain.loadPickupScheduleHandler
import com.galtetia.myresource.pickupschedule.domain.loadServiceStatusesHandler
import com.galtetia.myresource.pickupschedule.domain.loadSitesHandler
import com.galtetia.myresource.pickupschedule.domain.showHolidayScheduleHandler
import com.galtetia.myresource.pickupschedule.domain.showSylaDorHandler
import com.galtetia.myresource.pickupschedule.domain.showPreferencesHandler
import com.galtetia.myresource.pickupschedule.domain.showSchedulePickupHandler
import com.galtetia.myresource.pickupschedule.domain.showSiteAccessHandler
import com.galtetia.myresource.pickupschedule.domain.reduce as update
import com.galtetia.myresource.pickupschedule.domain.updateMainHandler
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.Subject
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
object PickupScheduleModule {

    /**
     * Passes the arguments on in the order loopFactory takes them, which differs from this
     * function's parameter order, and passes null as the fourth argument.
     */
    fun provideLoopFactory(
        init: (PickupScheduleModel) -> First<PickupScheduleModel, PickupEffect>,
        update: (PickupScheduleModel, PickupScheduleEvent) -> Next<PickupScheduleModel, PickupEffect>,
        effectHandler: ObservableTransformer<PickupEffect, PickupScheduleEvent>,
        context: Context
    ): MobiusLoop.Factory<PickupScheduleModel, PickupScheduleEvent, PickupEffect> =
        loopFactory(update, effectHandler, init, null, context)

    fun provideController(
        context: Context,
        loopFactory: MobiusLoop.Factory<PickupScheduleModel, PickupScheduleEvent, PickupEffect>
    ): MobiusLoop.Controller<PickupScheduleModel, PickupScheduleEvent> {
        // The starting model takes its base URL from the string resource and sets service statuses
        // to Idle; every other field keeps its default.
        val initialModel = PickupScheduleModel(
            baseUrl = context.getString(R.string.web_base_url),
            serviceStatusesState = LoadingState.Idle()
        )

        // The Mobius controller runs the loop and delivers model changes on the main thread; it
        // must be connected to a view before start, and stopped before disconnect.
        return MobiusAndroid.controller(loopFactory, initialModel)
    }

    /**
     * Hands out a reference to the imported reduce function, under its alias update.
     */
    fun provideUpdateFunction(): (PickupScheduleModel, PickupScheduleEvent) -> Next<PickupScheduleModel, PickupEffect> =
        ::update

    /**
     * Does the same for initUpdate, imported as init, which yields the first model and effects for
     * the loop.
     */
    fun provideInitFunction(): (PickupScheduleModel) -> First<PickupScheduleModel, PickupEffect> = ::init

    /**
     * Each effect class is paired with exactly one handler. Transformer handlers turn effects into
     * events that go back into the loop, while consumer and action handlers only act and emit
     * nothing. The PickupScheduleDataEvent consumer runs on the given main-thread scheduler, and
     * no scheduler is set here for the others. RefreshPickupSchedule is registered as an action,
     * so its handler never sees the effect value. An effect whose class has no entry goes to the
     * builder's default unhandled-effect path.
     */
    fun createEffectHandler(
        userStore: UserStore,
        accountStore: AccountStore,
        sitesStore: SitesStore,
        containersStore: ContainersStore,
        serviceStatusStore: ServiceStatusStore,
        notificationsStore: NotificationsStore,
        obligationsStore: ObligationsStore,
        mainEventSubject: Subject<MainEvent>,
        activity: FragmentActivity,
        fragment: Fragment,
        appUrls: AppUrls,
        navigator: PickupScheduleNavigator,
        mainThreadScheduler: Scheduler
    ): ObservableTransformer<PickupEffect, PickupScheduleEvent> =
        RxMobius.subtypeEffectHandler<PickupEffect, PickupScheduleEvent>()
            .addTransformer(LoadSites::class.java, loadSitesHandler(userStore, accountStore, notificationsStore, sitesStore, obligationsStore, mainEventSubject))
            .addTransformer(LoadPickupSchedule::class.java, loadPickupScheduleHandler(containersStore))
            .addTransformer(LoadServiceStatuses::class.java, loadServiceStatusesHandler(containersStore, serviceStatusStore))
            .addTransformer(LoadMonth::class.java, loadMonthHandler())
            .addConsumer(PickupScheduleDataEvent::class.java, updateMainHandler(mainEventSubject), mainThreadScheduler)
            .addConsumer(ScheduleDetailEvent::class.java, showHolidayScheduleHandler(fragment, appUrls))
            .addAction(RefreshPickupSchedule::class.java, showPreferencesHandler(navigator))
            .addConsumer(ShowSylaDor::class.java, showSylaDorHandler(activity.supportFragmentManager))
            .addConsumer(ShowSchedulePickup::class.java, showSchedulePickupHandler(activity.supportFragmentManager))
            .addConsumer(ShowSiteAccess::class.java, showSiteAccessHandler(navigator))
            .build()
}
