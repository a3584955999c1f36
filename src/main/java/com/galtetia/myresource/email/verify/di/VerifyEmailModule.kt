/*
 * Builds the pieces of the verify-email Mobius loop and joins them: the init function, the reduce
 * function (imported as update), an event subject and an effect handler go into the shared
 * loopFactory, and the controller runs that loop from a default VerifyEmailModel. When the loop
 * starts, init emits VerifyEmailSent, which the effect handler sends to the details-loading
 * transformer. Effects registered with addTransformer return events that flow back into reduce.
 * Effects registered with addAction return no events; each is handed the activity's
 * supportFragmentManager, so the handler must be built with the FragmentActivity that hosts the
 * screen.
 */
package com.galtetia.myresource.email.verify.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.email.verify.domain.VerifyEmailCancelled
import com.galtetia.myresource.email.verify.domain.EmailVerifyEffect as VerifyEmailEffect
import com.galtetia.myresource.email.verify.domain.VerifyEmailEvent
import com.galtetia.myresource.email.verify.domain.VerifyEmailExpired
import com.galtetia.myresource.email.verify.domain.VerifyEmailFailed
import com.galtetia.myresource.email.verify.domain.VerifyEmailIdle
import com.galtetia.myresource.email.verify.domain.VerifyEmailInvalidCode
import com.galtetia.myresource.email.verify.domain.VerifyEmailLoading
import com.galtetia.myresource.email.verify.domain.VerifyEmailModel
import com.galtetia.myresource.email.verify.domain.VerifyEmailResending
import com.galtetia.myresource.email.verify.domain.VerifyEmailSent
import com.galtetia.myresource.email.verify.domain.VerifyEmailSucceeded
import com.galtetia.myresource.email.verify.domain.checkVerifyEmailHandler
import com.galtetia.myresource.email.verify.domain.init
import com.galtetia.myresource.email.verify.domain.loadVerifyEmailDetailsHandler
import com.galtetia.myresource.email.verify.domain.logoutHandler
import com.galtetia.myresource.email.verify.domain.resendEmailHandler
import com.galtetia.myresource.email.verify.domain.showChangeEmailHandler
import com.galtetia.myresource.email.verify.domain.showDashboardAndNotificationsHandler
import com.galtetia.myresource.email.verify.domain.showDashboardHandler
import com.galtetia.myresource.email.verify.domain.showLoginHandler
import com.galtetia.myresource.email.verify.domain.showVerifyInfoHandler
import com.galtetia.myresource.email.verify.domain.reduce as update
import com.galtetia.myresource.main.data.Auth0Logout
import com.galtetia.myresource.main.domain.PickupDataSources
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Every provider returns a new instance on each call, so the subject passed to provideLoopFactory
 * must be the same one that event senders push into.
 */
object VerifyEmailModule {
    /**
     * The starting model is VerifyEmailModel with all default values. The loop factory applies
     * init to it when the loop starts, so a fresh start always emits VerifyEmailSent first.
     */
    fun provideMobiusController(
        loopFactory: MobiusLoop.Factory<VerifyEmailModel, VerifyEmailEvent, VerifyEmailEffect>
    ) = MobiusAndroid.controller(
        loopFactory,
        VerifyEmailModel()
    )

    /**
     * loopFactory takes its arguments in the order update, effectHandler, init, subject, context,
     * which differs from this method's parameter order. Keep the call matched to loopFactory's own
     * signature if either one changes.
     */
    fun provideLoopFactory(
        init: (VerifyEmailModel) -> First<VerifyEmailModel, VerifyEmailEffect>,
        update: (VerifyEmailModel, VerifyEmailEvent) -> Next<VerifyEmailModel, VerifyEmailEffect>,
        effectHandler: ObservableTransformer<VerifyEmailEffect, VerifyEmailEvent>,
        eventSourceSubject: Subject<VerifyEmailEvent>,
        context: Context
    ) = loopFactory(update, effectHandler, init, eventSourceSubject, context)

    /**
     * This is a method reference to init, which leaves the model unchanged and schedules only the
     * VerifyEmailSent effect.
     */
    fun provideInitFunction(): (VerifyEmailModel) -> First<VerifyEmailModel, VerifyEmailEffect> = ::init

    /**
     * This exposes the domain reduce function, aliased to update on import, as the loop's update
     * step for every VerifyEmailEvent.
     */
    fun provideUpdateFunction(): (VerifyEmailModel, VerifyEmailEvent) -> Next<VerifyEmailModel, VerifyEmailEffect> =
        ::update

    /**
     * Each call creates a new PublishSubject. It replays nothing, so events pushed before the loop
     * subscribes are lost.
     */
    fun provideEventSource(): Subject<VerifyEmailEvent> = PublishSubject.create()

    // Routes each effect type to its handler; navigation effects run as plain actions.
    fun createEffectHandler(
        tokensStore: TokensStore,
        notificationsStore: NotificationsStore,
        mrApiClient: MrApiClient,
        auth0Manager: Auth0Logout,
        sessionManager: PickupDataSources,
        activity: FragmentActivity
    ): ObservableTransformer<VerifyEmailEffect, VerifyEmailEvent> =
        RxMobius.subtypeEffectHandler<VerifyEmailEffect, VerifyEmailEvent>()
        .addTransformer(
            VerifyEmailSent::class.java,
            loadVerifyEmailDetailsHandler(tokensStore)::invoke
        )
        .addTransformer(
            VerifyEmailLoading::class.java,
            checkVerifyEmailHandler (notificationsStore, tokensStore)::invoke
        )
        .addTransformer(
            VerifyEmailExpired::class.java,
            resendEmailHandler(tokensStore, mrApiClient)::invoke
        )
        .addTransformer(
            VerifyEmailIdle::class.java,
            logoutHandler(sessionManager, auth0Manager)::invoke
        )
        .addAction(
            VerifyEmailSucceeded::class.java,
            showChangeEmailHandler(activity.supportFragmentManager)::invoke
        )
        .addAction(
            VerifyEmailFailed::class.java,
            showDashboardHandler(activity.supportFragmentManager)::invoke
        )
        .addAction(
            VerifyEmailResending::class.java,
            showDashboardAndNotificationsHandler(activity.supportFragmentManager)::invoke
        )
        .addAction(
            VerifyEmailCancelled::class.java,
            showLoginHandler(activity.supportFragmentManager)::invoke
        )
        .addAction(
            VerifyEmailInvalidCode::class.java,
            showVerifyInfoHandler(activity.supportFragmentManager)::invoke
        )
        .build()
}
