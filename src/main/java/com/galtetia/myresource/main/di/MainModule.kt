/*
 * Builds the main screen's Mobius loop from its pieces: an effect handler that sends each effect
 * subtype to its own handler, the init and update functions, an event source made of three merged
 * streams, and an Android controller started from the activity's intent. Events go through update,
 * which returns a new model and effects. The handler turns those effects into fragment navigation,
 * tracking calls, session-timer work, or new events that flow back into the loop. Outside code can
 * push events into the loop only through the subject given to provideMobiusLoopFactory.
 */
package com.galtetia.myresource.main.di

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.ApptentiveEventTracker
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ConfirmEmailService
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.main.data.IdTokenUpdatedEventSource
import com.galtetia.myresource.main.domain.TrackButtonTap as ButtonTapEffect
import com.galtetia.myresource.main.domain.ClearSessionTimeout
import com.galtetia.myresource.main.domain.ClosedEffect
import com.galtetia.myresource.main.domain.ShowAccount as FragmentEvent
import com.galtetia.myresource.main.domain.IntentAction
import com.galtetia.myresource.main.domain.Logout
import com.galtetia.myresource.main.domain.SealedEffect as MainEffect
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.MainModel
import com.galtetia.myresource.main.domain.OpenedEffect
import com.galtetia.myresource.main.domain.PickupDataSources
import com.galtetia.myresource.main.domain.PickupTimer
import com.galtetia.myresource.main.domain.SetSessionTimeout
import com.galtetia.myresource.main.domain.ShowUpdateRequired as ShowAppUpdate
import com.galtetia.myresource.main.domain.ShowDashboard
import com.galtetia.myresource.main.domain.ShowNotificationsOnLaunch as ShowDashboardAndNotifications
import com.galtetia.myresource.main.domain.ShowPickupScheduleOnLaunch as ShowDashboardAndPickupSchedule
import com.galtetia.myresource.main.domain.ShowFeedback
import com.galtetia.myresource.main.domain.ShowLogin
import com.galtetia.myresource.main.domain.ShowNotifications
import com.galtetia.myresource.main.domain.ShowPickupSchedule
import com.galtetia.myresource.main.domain.ShowDordeNex
import com.galtetia.myresource.main.domain.ShowUpdatePassword
import com.galtetia.myresource.main.domain.ShowUpdateUser
import com.galtetia.myresource.main.domain.ShowEmailVerification as ShowVerifyEmail
import com.galtetia.myresource.main.domain.ShowInfoVerification as ShowVerifyInfo
import com.galtetia.myresource.main.domain.TimeoutSession
import com.galtetia.myresource.main.domain.TrackApptentiveEvent as TrackEventEffect
import com.galtetia.myresource.main.domain.LaunchEffect as TrackLoginMethod
import com.galtetia.myresource.main.domain.TrackPersonData
import com.galtetia.myresource.main.domain.ValidateSession
import com.galtetia.myresource.main.domain.clearSessionTimeoutHandler
import com.galtetia.myresource.main.domain.handleIntentHandler
import com.galtetia.myresource.main.domain.MainUpdate.Companion.update as init
import com.galtetia.myresource.main.domain.logoutHandler
import com.galtetia.myresource.main.domain.setSessionTimeoutHandler
import com.galtetia.myresource.main.domain.showAppUpdateHandler
import com.galtetia.myresource.main.domain.showBillPayHandler
import com.galtetia.myresource.main.domain.showDashboardAndNotificationsHandler
import com.galtetia.myresource.main.domain.showDashboardAndPickupScheduleHandler
import com.galtetia.myresource.main.domain.showDashboardHandler
import com.galtetia.myresource.main.domain.showFeedbackHandler
import com.galtetia.myresource.main.domain.showLoginHandler
import com.galtetia.myresource.main.domain.showNotificationsHandler
import com.galtetia.myresource.main.domain.showPickupScheduleHandler
import com.galtetia.myresource.main.domain.showDordeNexHandler
import com.galtetia.myresource.main.domain.showUpdatePasswordHandler
import com.galtetia.myresource.main.domain.showUpdateUserHandler
import com.galtetia.myresource.main.domain.showVerifyEmailHandler
import com.galtetia.myresource.main.domain.showVerifyInfoHandler
import com.galtetia.myresource.main.domain.timeoutSessionHandler
import com.galtetia.myresource.main.domain.trackButtonTapHandler
import com.galtetia.myresource.main.domain.trackApptentiveEventHandler as trackEventHandler
import com.galtetia.myresource.main.domain.trackLoginAttemptHandler
import com.galtetia.myresource.main.domain.trackLoginMethodHandler
import com.galtetia.myresource.main.domain.trackMainButtonTapHandler
import com.galtetia.myresource.main.domain.trackPersonDataHandler
import com.galtetia.myresource.main.domain.MainReducer.Companion.reduce as update
import com.galtetia.myresource.main.domain.validateSessionHandler
import com.galtetia.myresource.main.ui.MainActivity
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient

/**
 * A stateless holder of provider functions: each call builds fresh objects and nothing is cached
 * between calls.
 */
object MainModule {

    /**
     * Every fragment-showing handler gets the same activity.supportFragmentManager, so all screen
     * changes from this loop go through one manager. ShowFeedback gets the whole activity instead.
     * The handler lives no longer than the activity it is given, so it has to be rebuilt along
     * with it.
     */
    fun createEffectHandler(
        tokensStore: TokensStore,
        sessionManager: PickupDataSources,
        configurationStore: ConfigurationStore,
        rememberMeStore: RememberMeStore,
        notificationsStore: NotificationsStore,
        confirmEmailService: ConfirmEmailService,
        apptentiveEventTracker: ApptentiveEventTracker,
        okHttpClient: OkHttpClient,
        context: Context,
        versionName: String,
        activity: FragmentActivity,
        sessionTimeoutManager: PickupTimer,
        auth0Manager: Auth0Logout

    ): ObservableTransformer<MainEffect, MainEvent> {
        // Each registration falls into one of three kinds. addTransformer handlers map an effect
        // stream to an event stream that goes back into the loop. addAction handlers run with no
        // access to the effect and emit nothing. addConsumer handlers receive the effect itself
        // but also emit nothing. Mobius's subtype builder rejects a class that is assignable to or
        // from one already registered, so a new effect type must not extend or be extended by any
        // class in this chain.
        return RxMobius.subtypeEffectHandler<MainEffect, MainEvent>()
            .addTransformer(
                IntentAction::class.java,
                handleIntentHandler(
                    tokensStore,
                    sessionManager,
                    configurationStore,
                    rememberMeStore,
                    notificationsStore,
                    confirmEmailService,
                    okHttpClient,
                    context,
                    versionName
                )
            )
            .addAction(
                ClearSessionTimeout::class.java,
                clearSessionTimeoutHandler(sessionTimeoutManager, auth0Manager)
            )
            .addConsumer(
                SetSessionTimeout::class.java,
                setSessionTimeoutHandler(sessionTimeoutManager)
            )
            .addTransformer(
                TimeoutSession::class.java,
                timeoutSessionHandler(sessionManager, sessionTimeoutManager)
            )
            .addTransformer(
                ValidateSession::class.java,
                validateSessionHandler(tokensStore)
            )
            .addTransformer(
                Logout::class.java,
                logoutHandler(sessionManager, auth0Manager)
            )
            .addAction(
                TrackLoginMethod::class.java,
                trackLoginMethodHandler()
            )
            .addConsumer(
                ClosedEffect::class.java,
                trackLoginAttemptHandler()
            )
            .addAction(
                ShowLogin::class.java,
                showLoginHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowAppUpdate::class.java,
                showAppUpdateHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowDashboard::class.java,
                showDashboardHandler(activity.supportFragmentManager)
            )
            .addConsumer(
                FragmentEvent::class.java,
                showBillPayHandler(activity.supportFragmentManager)
            )
            .addConsumer(
                ShowPickupSchedule::class.java,
                showPickupScheduleHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowVerifyEmail::class.java,
                showVerifyEmailHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowUpdateUser::class.java,
                showUpdateUserHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowVerifyInfo::class.java,
                showVerifyInfoHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowUpdatePassword::class.java,
                showUpdatePasswordHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowDordeNex::class.java,
                showDordeNexHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowNotifications::class.java,
                showNotificationsHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowDashboardAndNotifications::class.java,
                showDashboardAndNotificationsHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowDashboardAndPickupSchedule::class.java,
                showDashboardAndPickupScheduleHandler(activity.supportFragmentManager)
            )
            .addAction(
                ShowFeedback::class.java,
                showFeedbackHandler(activity)
            )
            .addTransformer(
                TrackPersonData::class.java,
                trackPersonDataHandler(tokensStore)
            )
            .addConsumer(
                ButtonTapEffect::class.java,
                trackButtonTapHandler()
            )
            .addConsumer(
                OpenedEffect::class.java,
                trackMainButtonTapHandler()
            )
            .addConsumer(
                TrackEventEffect::class.java,
                trackEventHandler(apptentiveEventTracker)
            )
            .build()
    }

    /**
     * The reference resolves through the import alias, so it points to MainReducer's companion
     * reduce and not to a local function.
     */
    fun provideUpdateFunction(): (MainModel, MainEvent) -> Next<MainModel, MainEffect> {
        return ::update
    }

    /**
     * The activity parameter is accepted but not read.
     */
    fun provideActivityListener(activity: FragmentActivity):
            MainActivity.Initializer {
        // A fresh anonymous Initializer is made on every call.
        return object : MainActivity.Initializer {
            /**
             * Calling this has no effect, so MainActivity can call it at any point without
             * changing state.
             */
            override fun initialize() {
                // No initialization needed.
            }
        }
    }

    /**
     * The reference resolves through the import alias to MainUpdate's companion update, which
     * builds the first model and its starting effects.
     */
    fun provideInitFunction(): (MainModel) -> First<MainModel, MainEffect> {
        return ::init
    }

    /**
     * MobiusAndroid.controller runs model updates on the Android main thread, so views bound to
     * this controller can be touched directly from its callbacks.
     */
    fun provideMobiusController(
        loopFactory: MobiusLoop.Factory<MainModel, MainEvent, MainEffect>,
        activity: FragmentActivity
    ):
            MobiusLoop.Controller<MainModel, MainEvent> {

        // The default model carries only the activity's current intent. A later intent delivered
        // to the same activity does not reach this model unless an event carries it.
        return MobiusAndroid.controller(
            loopFactory, MainModel(
                intent = activity.intent
            )
        )
    }

    /**
     * A PublishSubject replays nothing, so an event pushed before the loop subscribes is lost.
     * Each call returns a new subject, so the instance pushed into must be the one passed to
     * provideMobiusLoopFactory.
     */
    fun provideEventSourceSubject(): Subject<MainEvent> = PublishSubject.create<MainEvent>()

    /**
     * Merges the subject, the timer's ticker and the id-token updates into one event source, so
     * the loop reacts to user-driven, timer and token events the same way.
     */
    fun provideMobiusLoopFactory(
        init: (MainModel) -> First<MainModel, MainEffect>,
        update: (MainModel, MainEvent) -> Next<MainModel, MainEffect>,
        effectHandler: ObservableTransformer<MainEffect, MainEvent>,
        sessionTimeoutManager: PickupTimer,
        idTokenUpdatedEventSource: IdTokenUpdatedEventSource,
        eventSourceSubject: Subject<MainEvent>,
        context: Context
    ): MobiusLoop.Factory<MainModel, MainEvent, MainEffect> {
        // Arguments are passed in the order update, effectHandler, init, event source and context.
        // Observable.mergeArray ends the merged stream when any one source signals an error, so an
        // error in any of the three inputs stops the others too.
        return loopFactory(
            update, effectHandler,
            init,
            Observable.mergeArray(
                eventSourceSubject,
                sessionTimeoutManager.ticker,
                idTokenUpdatedEventSource.updates
            ),
            context
        )
    }

    /**
     * This is the same supportFragmentManager instance that createEffectHandler's show handlers
     * use.
     */
    fun provideFragmentManager(activity: FragmentActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    /**
     * Reads the version string from the app's own package, so the lookup by context.packageName
     * always targets the installed app.
     */
    fun getAppVersionName(context: Context): String {
        // Flag 0 asks for no optional fields, and versionName is returned without them.
        val packageManagerInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // versionName is nullable in PackageInfo. If the manifest declares none, !! throws a
        // NullPointerException here rather than returning an empty string.
        return packageManagerInfo.versionName!!
    }
}
