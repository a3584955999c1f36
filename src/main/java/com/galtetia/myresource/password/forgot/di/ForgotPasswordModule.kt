/*
 * Wires up the Mobius loop for the forgot-password screen. It hands out the pure `init` and
 * `update` functions and builds one effect handler that routes each effect class to its handler.
 * It then combines these through the shared `loopFactory` helper and wraps the factory in an
 * Android controller. The intended order is to build the handler and functions first, pass them to
 * `provideLoopFactory`, then pass its result to `provideController`. The object keeps no state, so
 * each call builds fresh instances.
 */
package com.galtetia.myresource.password.forgot.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.password.forgot.domain.AttemptForgotPasswordEffect
import com.galtetia.myresource.password.forgot.domain.CheckSavedEmailEffect
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordEffect
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordEvent
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordModel
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordService
import com.galtetia.myresource.password.forgot.domain.ShowLoginEffect
import com.galtetia.myresource.password.forgot.domain.ShowSuccessEffect
import com.galtetia.myresource.password.forgot.domain.attemptForgotPasswordRequestHandler
import com.galtetia.myresource.password.forgot.domain.checkForSavedEmailHandler
import com.galtetia.myresource.password.forgot.domain.init
import com.galtetia.myresource.password.forgot.domain.showLoginHandler
import com.galtetia.myresource.password.forgot.domain.showSuccessHandler
import com.galtetia.myresource.password.forgot.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

object ForgotPasswordModule {

    /**
     * Returned as a function reference so the loop factory receives a plain function type rather
     * than depending on the domain file directly.
     */
    fun provideUpdateFunction():
        (ForgotPasswordModel, ForgotPasswordEvent) -> Next<ForgotPasswordModel, ForgotPasswordEffect> =
        ::update

    fun provideInitFunction():
        (ForgotPasswordModel) -> First<ForgotPasswordModel, ForgotPasswordEffect> =
        ::init

    /**
     * A null `manager` is accepted and passed on, so the two navigation actions can still be built
     * when no fragment manager exists; they then do nothing.
     */
    fun createEffectHandler(
        forgotPasswordService: ForgotPasswordService,
        rememberMeStore: RememberMeStore,
        emailStore: EmailStore,
        manager: FragmentManager?
    ): ObservableTransformer<ForgotPasswordEffect, ForgotPasswordEvent> {
        // Each handler captures its dependencies here, so the returned transformer is bound to
        // these exact store, service and manager instances.
        val attemptRequest = attemptForgotPasswordRequestHandler(forgotPasswordService)
        val checkEmail = checkForSavedEmailHandler(rememberMeStore, emailStore)
        val showLogin = showLoginHandler(manager)
        val showSuccess = showSuccessHandler(manager)

        // Request and saved-email effects are transformers that emit events back into the loop,
        // while login and success effects are actions that only cause side effects and emit no
        // events.
        return RxMobius.subtypeEffectHandler<ForgotPasswordEffect, ForgotPasswordEvent>()
            .addTransformer(AttemptForgotPasswordEffect::class.java, attemptRequest)
            .addTransformer(CheckSavedEmailEffect::class.java, checkEmail)
            .addAction(ShowLoginEffect::class.java, showLogin)
            .addAction(ShowSuccessEffect::class.java, showSuccess)
            .build()
    }

    /**
     * `loopFactory` takes its arguments in a different order from this method's parameters
     * (update, handler, init), so keep that order if either signature changes.
     */
    fun provideLoopFactory(
        init: (ForgotPasswordModel) -> First<ForgotPasswordModel, ForgotPasswordEffect>,
        update: (ForgotPasswordModel, ForgotPasswordEvent) -> Next<ForgotPasswordModel, ForgotPasswordEffect>,
        effectHandler: ObservableTransformer<ForgotPasswordEffect, ForgotPasswordEvent>,
        context: Context
    ): MobiusLoop.Factory<ForgotPasswordModel, ForgotPasswordEvent, ForgotPasswordEffect> =
        loopFactory(update, effectHandler, init, null, context)

    /**
     * The controller begins from a default `ForgotPasswordModel()`, so any starting data, such as
     * a prefilled email, must arrive through effects and events after the loop starts.
     */
    fun provideController(
        loopFactory: MobiusLoop.Factory<ForgotPasswordModel, ForgotPasswordEvent, ForgotPasswordEffect>
    ): MobiusLoop.Controller<ForgotPasswordModel, ForgotPasswordEvent> =
        MobiusAndroid.controller(
            loopFactory,
            ForgotPasswordModel()
        )
}
