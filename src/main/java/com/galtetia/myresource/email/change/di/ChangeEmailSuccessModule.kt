/*
 * Supplies the parts of the Mobius loop for the screen shown after an email change, following the
 * same wiring order as the change-email module. The init and update functions come from the
 * domain, with start imported as init. An RxJava effect handler maps five effect classes either to
 * event-producing transformers or to navigation actions. A PublishSubject acts as an external
 * event source, and createLoopFactory combines these parts before createLoopController wraps the
 * result with a default model.
 */
package com.galtetia.myresource.email.change.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.email.change.domain.EmailScreenEvent as ChangeEmailSuccessEvent
import com.galtetia.myresource.email.change.domain.ChangeEmailSuccessModel
import com.galtetia.myresource.email.change.domain.EmailChangeFailed
import com.galtetia.myresource.email.change.domain.EmailChangeIdle
import com.galtetia.myresource.email.change.domain.EmailChangeSubmitting
import com.galtetia.myresource.email.change.domain.EmailChangeSucceeded
import com.galtetia.myresource.email.change.domain.ShowEmailChangeSuccess
import com.galtetia.myresource.email.change.domain.checkEmailVerifiedStatusHandler
import com.galtetia.myresource.email.change.domain.start as init
import com.galtetia.myresource.email.change.domain.loadEmailAddressHandler
import com.galtetia.myresource.email.change.domain.showDashboardHandler
import com.galtetia.myresource.email.change.domain.showLoginHandler
import com.galtetia.myresource.email.change.domain.showVerifyEmailHandler
import com.galtetia.myresource.email.change.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object ChangeEmailSuccessModule
{
    fun createLoopFactory(
        init: (ChangeEmailSuccessModel) -> First<ChangeEmailSuccessModel, *>,
        update: (ChangeEmailSuccessModel, ChangeEmailSuccessEvent) -> Next<ChangeEmailSuccessModel, *>,
        effectHandler: ObservableTransformer<*, ChangeEmailSuccessEvent>,
        eventSourceSubject: Subject<ChangeEmailSuccessEvent>,
        context: Context
    ): MobiusLoop.Factory<ChangeEmailSuccessModel, ChangeEmailSuccessEvent, *>
    {
        // The unchecked casts widen the star-projected types to Any to match loopFactory; the
        // compiler no longer checks that the effect types line up.
        return loopFactory(update as (ChangeEmailSuccessModel, ChangeEmailSuccessEvent) -> Next<ChangeEmailSuccessModel, Any>, effectHandler as ObservableTransformer<Any, ChangeEmailSuccessEvent>, init as (ChangeEmailSuccessModel) -> First<ChangeEmailSuccessModel, Any>, eventSourceSubject, context)
    }

    fun createLoopController(
        loopFactory: MobiusLoop.Factory<ChangeEmailSuccessModel, ChangeEmailSuccessEvent, *>
    ): MobiusLoop.Controller<ChangeEmailSuccessModel, ChangeEmailSuccessEvent>
    {
        // The loop always starts from a default ChangeEmailSuccessModel.
        val loopController = MobiusAndroid.controller(loopFactory, ChangeEmailSuccessModel())
        return loopController
    }

    fun provideUpdateFunction(): (ChangeEmailSuccessModel, ChangeEmailSuccessEvent) -> Next<ChangeEmailSuccessModel, *>
    {
        return ::update
    }

    fun provideInitFunction(): (ChangeEmailSuccessModel) -> First<ChangeEmailSuccessModel, *>
    {
        // Returns a reference to the domain's start function, imported here as init.
        return ::init
    }

    fun createEffectHandler(tokensStore: TokensStore, activity: FragmentManager?): ObservableTransformer<*, ChangeEmailSuccessEvent>
    {
        // EmailChangeSucceeded and EmailChangeSubmitting run transformers that read from
        // tokensStore and emit events back to the loop. EmailChangeIdle, ShowEmailChangeSuccess
        // and EmailChangeFailed only trigger navigation through the given FragmentManager, which
        // is passed to the handlers even when it is null.
        return RxMobius.subtypeEffectHandler<Any, ChangeEmailSuccessEvent>()
            .addTransformer(
                EmailChangeSucceeded::class.java,
                loadEmailAddressHandler(tokensStore)
            )
            .addTransformer(
                EmailChangeSubmitting::class.java,
                checkEmailVerifiedStatusHandler(tokensStore)
            )
            .addAction(
                EmailChangeIdle::class.java,
                showDashboardHandler(activity)
            )
            .addAction(
                ShowEmailChangeSuccess::class.java,
                showLoginHandler(activity)
            )
            .addAction(
                EmailChangeFailed::class.java,
                showVerifyEmailHandler(activity)
            )
            .build()
    }

    // The subject keeps no history, so only events emitted after the loop subscribes reach update.
    fun createEventSource(): Subject<ChangeEmailSuccessEvent>
    {
        return PublishSubject.create()
    }
}
