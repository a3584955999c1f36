/*
 * Wires the sign-up screen's Mobius loop by joining the domain init and reduce functions and an Rx
 * effect handler into a loop factory, then wrapping that factory in an Android controller. The
 * calls are meant to run in order: build the effect handler and the init and update functions,
 * pass them to createLoopFactory, then hand that factory to createController. The object holds no
 * state of its own.
 */
package com.galtetia.myresource.signup.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.main.data.Auth0Logout as Auth0Manager
import com.galtetia.myresource.main.domain.PickupDataSources as PickupSessionManager
import com.galtetia.myresource.signup.domain.PerformLogout
import com.galtetia.myresource.signup.domain.ShowDashboard
import com.galtetia.myresource.signup.domain.NavigateToLogin
import com.galtetia.myresource.signup.domain.SignUp
import com.galtetia.myresource.signup.domain.SignUpEffect
import com.galtetia.myresource.signup.domain.SignUpEvent
import com.galtetia.myresource.signup.domain.SignUpModel
import com.galtetia.myresource.signup.domain.initial as init
import com.galtetia.myresource.signup.domain.logoutHandler
import com.galtetia.myresource.signup.domain.showDashboardHandler
import com.galtetia.myresource.signup.domain.showLoginHandler
import com.galtetia.myresource.signup.domain.signUpHandler
import com.galtetia.myresource.signup.domain.reduce as update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

object SignUpModule {

    /**
     * Effects are routed by their class. SignUp and PerformLogout produce events through
     * transformers, while NavigateToLogin and ShowDashboard run as actions that emit none. Each
     * SignUpEffect subtype needs an entry here to be handled.
     */
    fun createEffectHandler(
        sessionManager: PickupSessionManager,
        auth0Manager: Auth0Manager,
        tokensStore: TokensStore,
        mrApiClient: MrApiClient,
        navigator: FragmentManager?,
    ): ObservableTransformer<SignUpEffect, SignUpEvent> = RxMobius.subtypeEffectHandler<SignUpEffect, SignUpEvent>()
        .addTransformer(SignUp::class.java, signUpHandler(tokensStore, mrApiClient))
        .addTransformer(PerformLogout::class.java, logoutHandler(sessionManager, auth0Manager))
        .addAction(NavigateToLogin::class.java, showLoginHandler(navigator))
        .addAction(ShowDashboard::class.java, showDashboardHandler(navigator))
        .build()

    /**
     * Returns a reference to the domain initial function, imported as init; it turns the starting
     * model into a First carrying any startup effects.
     */
    fun provideInitFunction(): (SignUpModel) -> First<SignUpModel, SignUpEffect> = ::init

    /**
     * update is the domain reduce function imported under another name; it maps the current model
     * and an incoming event to a Next.
     */
    fun provideUpdateFunction(): (SignUpModel, SignUpEvent) -> Next<SignUpModel, SignUpEffect> = ::update

    /**
     * Argument order differs from this method's own: loopFactory takes update, the effect handler,
     * init, then a null fourth argument, then the context.
     */
    fun createLoopFactory(
        init: (SignUpModel) -> First<SignUpModel, SignUpEffect>,
        update: (SignUpModel, SignUpEvent) -> Next<SignUpModel, SignUpEffect>,
        effectHandler: ObservableTransformer<SignUpEffect, SignUpEvent>,
        context: Context,
    ): MobiusLoop.Factory<SignUpModel, SignUpEvent, SignUpEffect> = loopFactory(
        update,
        effectHandler,
        init,
        null,
        context,
    )

    /**
     * The controller starts from a default SignUpModel(), and as a MobiusAndroid controller it
     * delivers model updates on the Android main thread.
     */
    fun createController(
        loopFactory: MobiusLoop.Factory<SignUpModel, SignUpEvent, SignUpEffect>,
    ): MobiusLoop.Controller<SignUpModel, SignUpEvent> =
        MobiusAndroid.controller(loopFactory, SignUpModel())

}
