/*
 * Supplies the parts of the Mobius loop for the change-email screen: the init and update
 * functions, an RxJava effect handler, and a PublishSubject as an external event source. A caller
 * first gets these from the provide and create methods, then passes them to createLoopFactory, and
 * finally wraps that factory in a controller with createLoopController. Events flow into update,
 * which returns a new model and effects. The effect handler dispatches those effects by class, and
 * its transformers feed resulting events back into the loop.
 */
package com.galtetia.myresource.email.change.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.email.change.domain.ChangeEmail as ChangeEmailEffect
import com.galtetia.myresource.email.change.domain.EmailChangeEvent as ChangeEmailEvent
import com.galtetia.myresource.email.change.domain.ChangeEmailModel
import com.galtetia.myresource.email.change.domain.NavigateBack
import com.galtetia.myresource.email.change.domain.ShowEmailChangeError
import com.galtetia.myresource.email.change.domain.ShowEmailChangeSuccess
import com.galtetia.myresource.email.change.domain.changeEmailHandler
import com.galtetia.myresource.email.change.domain.initialize as init
import com.galtetia.myresource.email.change.domain.showChangeEmailFinishedHandler as navigateBackHandler
import com.galtetia.myresource.email.change.domain.logoutHandler as showEmailChangeErrorHandler
import com.galtetia.myresource.email.change.domain.showLoginHandler
import com.galtetia.myresource.email.change.domain.reduce as update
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

object ChangeEmailModule
{
    fun createLoopFactory(
        init: (ChangeEmailModel) -> First<ChangeEmailModel, *>,
        update: (ChangeEmailModel, ChangeEmailEvent) -> Next<ChangeEmailModel, *>,
        effectHandler: ObservableTransformer<*, ChangeEmailEvent>,
        eventSourceSubject: Subject<ChangeEmailEvent>,
        context: Context
    ): MobiusLoop.Factory<ChangeEmailModel, ChangeEmailEvent, *>
    {
        // The unchecked casts widen the star-projected types to Any so they fit loopFactory's
        // signature; the compiler no longer checks that effect types agree between update, init
        // and the effect handler.
        return loopFactory(update as (ChangeEmailModel, ChangeEmailEvent) -> Next<ChangeEmailModel, Any>, effectHandler as ObservableTransformer<Any, ChangeEmailEvent>, init as (ChangeEmailModel) -> First<ChangeEmailModel, Any>, eventSourceSubject, context)
    }

    fun createLoopController(
        loopFactory: MobiusLoop.Factory<ChangeEmailModel, ChangeEmailEvent, *>
    ): MobiusLoop.Controller<ChangeEmailModel, ChangeEmailEvent>
    {
        // The loop always starts from a default ChangeEmailModel, and init receives that model
        // first.
        val loopController = MobiusAndroid.controller(loopFactory, ChangeEmailModel())
        return loopController
    }

    fun provideUpdateFunction(): (ChangeEmailModel, ChangeEmailEvent) -> Next<ChangeEmailModel, *>
    {
        // Returns a reference to the domain's reduce function, imported under the name update.
        return ::update
    }

    fun provideInitFunction(): (ChangeEmailModel) -> First<ChangeEmailModel, *>
    {
        // Returns a reference to the domain's initialize function, imported under the name init.
        return ::init
    }

    fun createEffectHandler(
        tokensStore: TokensStore,
        mrApiClient: MrApiClient,
        sessionManager: PickupDataSources,
        auth0Manager: Auth0Logout,
        activity: FragmentManager?
    ): ObservableTransformer<*, ChangeEmailEvent>
    {
        // Effects are routed by class: transformers turn ChangeEmail and ShowEmailChangeError
        // effects into events fed back to the loop, while actions only run side effects for
        // NavigateBack and ShowEmailChangeSuccess. ShowEmailChangeError goes to the handler
        // imported as logoutHandler.
        return RxMobius.subtypeEffectHandler<Any, ChangeEmailEvent>()
            .addTransformer(
                ChangeEmailEffect::class.java,
                changeEmailHandler(tokensStore, mrApiClient)
            )
            .addTransformer(
                ShowEmailChangeError::class.java,
                showEmailChangeErrorHandler(sessionManager, auth0Manager)
            )
            .addAction(
                NavigateBack::class.java,
                navigateBackHandler(activity)
            )
            .addAction(
                ShowEmailChangeSuccess::class.java,
                showLoginHandler(activity)
            )
            .build()
    }

    // A PublishSubject replays nothing, so events sent before the loop subscribes are lost.
    fun createEventSource(): Subject<ChangeEmailEvent>
    {
        return PublishSubject.create()
    }
}
