/*
 * Builds the parts of the Mobius loop for the password-update screen. The effect handler and event
 * subject are passed to createLoopFactory, whose factory goes to createController along with a
 * model seeded from the stored password. provideInitFunction and provideUpdateFunction supply the
 * init and update functions that the factory needs. Password updates run through an Rx
 * transformer, while form-state effects trigger back navigation on the main thread.
 */
package com.galtetia.myresource.password.update.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.password.update.domain.UpdatePassword
import com.galtetia.myresource.password.update.domain.UpdatePasswordEffect
import com.galtetia.myresource.password.update.domain.UpdatePasswordEvent
import com.galtetia.myresource.password.update.domain.UpdatePasswordFormState
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel
import com.galtetia.myresource.password.update.domain.createLastScreenHandler
import com.galtetia.myresource.password.update.domain.createPasswordUpdateHandler
import com.galtetia.myresource.password.update.domain.updatePasswordFirstState as init
import com.galtetia.myresource.password.update.domain.reduce as update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object UpdatePasswordModule {

    fun createEffectHandler(
        tokensStore: TokensStore,
        passwordStore: PasswordStore,
        authClient: AuthClient,
        activity: FragmentActivity,
        mainThreadScheduler: Scheduler
    ): ObservableTransformer<UpdatePasswordEffect, UpdatePasswordEvent> {
        // Effects are routed by class. UpdatePassword goes to the transformer, whose result events
        // flow back into the loop. UpdatePasswordFormState runs an action that emits no event, and
        // it is scheduled on mainThreadScheduler because it calls into the activity.
        return RxMobius.subtypeEffectHandler<UpdatePasswordEffect, UpdatePasswordEvent>()
            .addTransformer(
                UpdatePassword::class.java,
                createPasswordUpdateHandler(tokensStore, passwordStore, authClient)
            )
            .addAction(
                UpdatePasswordFormState::class.java,
                createLastScreenHandler(activity),
                mainThreadScheduler
            )
            .build()
    }

    /**
     * A PublishSubject replays nothing, so an event pushed before the loop subscribes is dropped.
     * Each call creates a separate subject.
     */
    fun createEventSubject(): Subject<UpdatePasswordEvent> = PublishSubject.create<UpdatePasswordEvent>()

    fun createController(
        passwordStore: PasswordStore,
        loopFactory: MobiusLoop.Factory<UpdatePasswordModel, UpdatePasswordEvent, UpdatePasswordEffect>
    ): MobiusLoop.Controller<UpdatePasswordModel, UpdatePasswordEvent> {
        // The stored password is read once, when the controller is built, so the loop starts with
        // currentPassword already filled in.
        val model = UpdatePasswordModel(currentPassword = passwordStore.get())
        return MobiusAndroid.controller(loopFactory, model)
    }

    fun createLoopFactory(
        init: (UpdatePasswordModel) -> First<UpdatePasswordModel, UpdatePasswordEffect>,
        update: (UpdatePasswordModel, UpdatePasswordEvent) -> Next<UpdatePasswordModel, UpdatePasswordEffect>,
        eventSubject: Subject<UpdatePasswordEvent>,
        effectHandler: ObservableTransformer<UpdatePasswordEffect, UpdatePasswordEvent>,
        context: Context
    ): MobiusLoop.Factory<UpdatePasswordModel, UpdatePasswordEvent, UpdatePasswordEffect> {
        // The parameters init and update shadow the imported functions of the same names, so
        // whatever the caller passes is used. The shared loopFactory takes the arguments in a
        // different order from this method's parameters.
        return loopFactory(update, effectHandler, init, eventSubject, context)
    }

    /**
     * Here init and update are the import aliases for updatePasswordFirstState and reduce.
     */
    fun provideInitFunction(): (UpdatePasswordModel) -> First<UpdatePasswordModel, UpdatePasswordEffect> = ::init

    fun provideUpdateFunction(): (UpdatePasswordModel, UpdatePasswordEvent) -> Next<UpdatePasswordModel, UpdatePasswordEffect> =
        ::update
}
