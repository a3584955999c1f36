/*
 * Assembles the dashboard's Mobius loop. The init and update functions are exposed as function
 * references and combined with an effect handler into a loop factory. That factory is wrapped in
 * an Android controller that starts from a default DashboardModel. The effect handler routes each
 * DashboardEffect to a handler chosen by the effect's runtime class. Transformers turn effects
 * into DashboardEvents that go back to update, while consumers and the single action only do side
 * work against the activity, its fragment manager, the stores or the shared mainEventSubject.
 * Callers must build the functions and effect handler before provideLoopFactory, and the factory
 * before provideController.
 */
package com.galtetia.myresource.dashboard.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.dashboard.domain.DashboardEffect
import com.galtetia.myresource.dashboard.domain.DashboardEmptyState
import com.galtetia.myresource.dashboard.domain.DashboardErrorState
import com.galtetia.myresource.dashboard.domain.DashboardEvent
import com.galtetia.myresource.dashboard.domain.DashboardLoadingState
import com.galtetia.myresource.dashboard.domain.DashboardModel
import com.galtetia.myresource.dashboard.domain.DashboardReadyState
import com.galtetia.myresource.dashboard.domain.DashboardRefreshState
import com.galtetia.myresource.dashboard.domain.DashboardSubState
import com.galtetia.myresource.dashboard.domain.DashboardIntent as OpenExternalUrl
import com.galtetia.myresource.dashboard.domain.OpenPageRequest
import com.galtetia.myresource.dashboard.domain.SavePaperlessOption
import com.galtetia.myresource.dashboard.domain.ShowChangeAccount
import com.galtetia.myresource.dashboard.domain.ShowDialogRequest
import com.galtetia.myresource.dashboard.domain.ShowExternalPage
import com.galtetia.myresource.dashboard.domain.ShowManageAccount
import com.galtetia.myresource.dashboard.domain.TrackPersonData
import com.galtetia.myresource.dashboard.domain.UpdateMainAccount
import com.galtetia.myresource.dashboard.domain.UpdateNotificationsBadge
import com.galtetia.myresource.dashboard.domain.checkNotificationsHandler
import com.galtetia.myresource.dashboard.domain.DashboardFlow.firstStep as init
import com.galtetia.myresource.dashboard.domain.loadDashboardHandler
import com.galtetia.myresource.dashboard.domain.openExternalUrlHandler
import com.galtetia.myresource.dashboard.domain.savePaperlessOptionHandler
import com.galtetia.myresource.dashboard.domain.showAutoPayHandler
import com.galtetia.myresource.dashboard.domain.showChangeAccountHandler
import com.galtetia.myresource.dashboard.domain.showLinkAccountHandler
import com.galtetia.myresource.dashboard.domain.showManageAccountHandler
import com.galtetia.myresource.dashboard.domain.showPaymentHandler
import com.galtetia.myresource.dashboard.domain.showPickupScheduleHandler
import com.galtetia.myresource.dashboard.domain.showScreenHandler
import com.galtetia.myresource.dashboard.domain.showServicesHandler
import com.galtetia.myresource.dashboard.domain.trackDashboardEffectHandler
import com.galtetia.myresource.dashboard.domain.trackPersonDataHandler
import com.galtetia.myresource.dashboard.domain.reduce as update
import com.galtetia.myresource.dashboard.domain.updateMainAccountHandler
import com.galtetia.myresource.dashboard.domain.updateNotificationsBadgeHandler
import com.galtetia.myresource.main.ui.MainActivity
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.Subject
/**
 * Holds no state of its own; each provider's result depends only on its arguments and the imported
 * functions.
 */
object DashboardModule {

    /**
     * Returns the imported reduce function under its alias update. The explicit return type pins
     * the Mobius update signature, so a change to reduce's parameters or result type fails to
     * compile here instead of at loop start.
     */
    fun provideUpdateFunction(): (DashboardModel, DashboardEvent) -> Next<DashboardModel, DashboardEffect> =
        ::update

    /**
     * Exposes DashboardFlow.firstStep, imported as init. Mobius calls it each time the loop
     * starts, and the First it returns carries the starting model plus any effects to dispatch at
     * once.
     */
    fun provideInitFunction(): (DashboardModel) -> First<DashboardModel, DashboardEffect> =
        ::init

    /**
     * Hands update, effectHandler and init to the shared loopFactory helper in that positional
     * order, with null in the fourth slot. The explicit type arguments force all three inputs to
     * agree on the same model, event and effect types.
     */
    fun provideLoopFactory(
        init: (DashboardModel) -> First<DashboardModel, DashboardEffect>,
        update: (DashboardModel, DashboardEvent) -> Next<DashboardModel, DashboardEffect>,
        effectHandler: ObservableTransformer<DashboardEffect, DashboardEvent>,
        context: Context
    ) = loopFactory<DashboardModel, DashboardEvent, DashboardEffect>(
        update,
        effectHandler,
        init,
        null,
        context
    )

    /**
     * The controller keeps the loop's latest model across stop and start. DashboardModel() is used
     * only for the first start, so DashboardModel must be constructible with no arguments.
     */
    fun provideController(
        loopFactory: MobiusLoop.Factory<DashboardModel, DashboardEvent, DashboardEffect>
    ) = MobiusAndroid.controller(loopFactory, DashboardModel())

    /**
     * The activity must be a MainActivity, or the cast passed to showScreenHandler throws
     * ClassCastException when this method runs. Each fragment-manager handler receives
     * activity.supportFragmentManager as it was at build time, so the returned transformer is tied
     * to this activity instance and should be rebuilt for a new one. OpenExternalUrl here is the
     * alias for DashboardIntent.
     */
    fun provideEffectHandler(
        activity: FragmentActivity,
        configurationStore: ConfigurationStore,
        tokensStore: TokensStore,
        userStore: UserStore,
        accountStore: AccountStore,
        paymentRuleStore: PaymentRuleStore,
        obligationsStore: ObligationsStore,
        notificationsStore: NotificationsStore,
        mrApiClient: MrApiClient,
        mainEventSubject: Subject<Any>,
        ioScheduler : Scheduler,
        mainThreadScheduler: Scheduler
    ) : ObservableTransformer<DashboardEffect, DashboardEvent> {

        // Each effect class is matched to exactly one entry, and RxMobius rejects registering a
        // class assignable to or from one already added. An effect whose class matches no entry
        // makes the built handler signal an error. Only the transformers emit events back into
        // update. The consumers and the DashboardReadyState action emit nothing, and the action
        // does not see the effect value. Consumers given mainThreadScheduler run on the main
        // thread, as fragment and activity work needs. The two tracking consumers run on
        // ioScheduler, and the notifications-badge consumer runs on whichever thread delivers the
        // effect.
        return RxMobius.subtypeEffectHandler<DashboardEffect, DashboardEvent>()
            .addTransformer(
                DashboardLoadingState::class.java, loadDashboardHandler(
                    userStore,
                    accountStore,
                    paymentRuleStore,
                    obligationsStore,
                    mainEventSubject,
                    ioScheduler
                )
            )
            .addTransformer(
                DashboardEmptyState::class.java,
                checkNotificationsHandler(notificationsStore)
            )
            .addConsumer(
                UpdateNotificationsBadge::class.java,
                updateNotificationsBadgeHandler(mainEventSubject)
            )
            .addConsumer(
                UpdateMainAccount::class.java,
                updateMainAccountHandler(mainEventSubject),
                mainThreadScheduler
            )
            .addTransformer(
                SavePaperlessOption::class.java,
                savePaperlessOptionHandler(
                    tokensStore,
                    accountStore,
                    mrApiClient
                )
            )
            .addConsumer(
                OpenExternalUrl::class.java,
                openExternalUrlHandler(activity),
                mainThreadScheduler
            )
            .addConsumer(
                ShowChangeAccount::class.java,
                showChangeAccountHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ShowManageAccount::class.java,
                showManageAccountHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                DashboardErrorState::class.java,
                showLinkAccountHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ShowDialogRequest::class.java,
                showPaymentHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                OpenPageRequest::class.java,
                showAutoPayHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                DashboardRefreshState::class.java,
                showPickupScheduleHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addAction(
                DashboardReadyState::class.java,
                showServicesHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addTransformer(
                ShowExternalPage::class.java,
                showScreenHandler(activity as MainActivity, configurationStore, tokensStore)
            )
            .addConsumer(
                DashboardSubState::class.java,
                trackDashboardEffectHandler(),
                ioScheduler
            )
            .addConsumer(
                TrackPersonData::class.java,
                trackPersonDataHandler(),
                ioScheduler
            )
            .build()
    }

}
