/*
 * Assembles the Mobius loop for the user update screen. createEffectHandler, createEventSubject,
 * provideInit and provideUpdate supply the parts that createLoopFactory combines. createController
 * then wraps that factory with an initial model. Each effect subtype goes to its own handler: some
 * send events back into the loop, some only consume the effect, and some run an action that
 * ignores the effect's contents.
 */
package com.galtetia.myresource.users.update.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.users.update.domain.ChangeScreenDetails as ChangeScreen
import com.galtetia.myresource.users.update.domain.ErrorEffect
import com.galtetia.myresource.users.update.domain.Logout
import com.galtetia.myresource.users.update.domain.LogoutEffect
import com.galtetia.myresource.users.update.domain.NavigationEffect
import com.galtetia.myresource.users.update.domain.RefreshSignal
import com.galtetia.myresource.users.update.domain.UpdateUser
import com.galtetia.myresource.users.update.domain.UpdateUserAction as UpdateUserEffect
import com.galtetia.myresource.users.update.domain.UpdateUserEvent
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import com.galtetia.myresource.users.update.domain.UpdateUserRoute
import com.galtetia.myresource.users.update.domain.VerificationEffect
import com.galtetia.myresource.users.update.domain.VerificationRoute
import com.galtetia.myresource.users.update.domain.changeScreenDetailsHandler as createChangeScreenHandler
import com.galtetia.myresource.users.update.domain.loadUserHandler as createLoadUserHandler
import com.galtetia.myresource.users.update.domain.logoutHandler as createLogoutHandler
import com.galtetia.myresource.users.update.domain.showDashboardHandler as createShowDashboardHandler
import com.galtetia.myresource.users.update.domain.showLastScreenHandler as createShowLastScreenHandler
import com.galtetia.myresource.users.update.domain.showVerifyEmailHandler as createShowVerifyEmailHandler
import com.galtetia.myresource.users.update.domain.showVerifyInfoHandler as createShowVerifyInfoHandler
import com.galtetia.myresource.users.update.domain.trackUpdateUserButtonTapHandler as createTrackButtonTapHandler
import com.galtetia.myresource.users.update.domain.trackUpdateUserEventHandler as createTrackUserEventHandler
import com.galtetia.myresource.users.update.domain.updateUserHandler as createUpdateUserHandler
import com.galtetia.myresource.users.update.domain.createFlow as init
import com.galtetia.myresource.users.update.domain.reduce as update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object UpdateUserModule {
    /**
     * The activity gives the handlers its support fragment manager, the context is used for screen
     * changes and tracking, and mainEventSubject lets the screen change and logout handlers
     * publish events outside this loop.
     */
    fun createEffectHandler(
        tokensStore: TokensStore,
        userStore: UserStore,
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
        context: Context,
        mainEventSubject: Subject<MainDomainEvent>,
        mainThreadScheduler: Scheduler
    ): ObservableTransformer<UpdateUserEffect, UpdateUserEvent> {
        // Handlers are matched by effect class. The builder rejects a registration when one class
        // is assignable to another already added. The built handler reports an effect of any class
        // not registered here as an error. Only RefreshSignal and UpdateUser use transformers, so
        // only those two effects can emit UpdateUserEvents back into the loop.
        return RxMobius.subtypeEffectHandler<UpdateUserEffect, UpdateUserEvent>()
            .addTransformer(
                RefreshSignal::class.java,
                createLoadUserHandler(tokensStore, userStore)
            )
            .addTransformer(
                UpdateUser::class.java,
                createUpdateUserHandler(tokensStore, userStore, mrApiClient)
            )
            .addConsumer(
                ChangeScreen::class.java,
                createChangeScreenHandler(mainEventSubject, context)
            )
            .addAction(
                NavigationEffect::class.java,
                createShowLastScreenHandler(activity),
                mainThreadScheduler
            )
            .addAction(
                Logout::class.java,
                createLogoutHandler(mainEventSubject)
            )
            .addAction(
                LogoutEffect::class.java,
                createShowDashboardHandler(activity.supportFragmentManager)
            )
            .addAction(
                VerificationEffect::class.java,
                createShowVerifyEmailHandler(activity.supportFragmentManager)
            )
            .addAction(
                ErrorEffect::class.java,
                createShowVerifyInfoHandler(activity.supportFragmentManager)
            )
            .addConsumer(
                UpdateUserRoute::class.java,
                createTrackButtonTapHandler(context)
            )
            .addConsumer(
                VerificationRoute::class.java,
                createTrackUserEventHandler(context)
            )
            .build()
    }

    /**
     * A PublishSubject keeps no history, so events pushed into it before the loop subscribes are
     * lost.
     */
    fun createEventSubject(): Subject<UpdateUserEvent> {
        return PublishSubject.create()
    }

    /**
     * Returns a reference to the domain's createFlow, imported here as init, which gives the first
     * model and effects when the loop starts.
     */
    fun provideInit(): (UpdateUserModel) -> First<UpdateUserModel, UpdateUserEffect> {
        return ::init
    }

    /**
     * Builds the controller with an initial model taken from the fragment's arguments: a mode and
     * an in-progress loading state.
     */
    fun createController(
        loopFactory: MobiusLoop.Factory<UpdateUserModel, UpdateUserEvent, UpdateUserEffect>,
        fragment: Fragment
    ): MobiusLoop.Controller<UpdateUserModel, UpdateUserEvent> {
        // Falls back to UPDATE when the fragment was started without a mode argument
        val mode = fragment.arguments?.getString("MODE")?.let { UpdateUserModel.Mode.valueOf(it) }
            ?: UpdateUserModel.Mode.UPDATE
        // MobiusAndroid.controller delivers models to the connected view on the Android main
        // thread. For example, a fragment whose arguments lack "MODE" starts as UPDATE with
        // LoadingState.InProgress. A MODE string that is not a Mode constant makes valueOf throw
        // IllegalArgumentException.
        return MobiusAndroid.controller(loopFactory, UpdateUserModel(mode, LoadingState.InProgress()))
    }

    fun createLoopFactory(
        init: (UpdateUserModel) -> First<UpdateUserModel, UpdateUserEffect>,
        update: (UpdateUserModel, UpdateUserEvent) -> Next<UpdateUserModel, UpdateUserEffect>,
        eventSubject: Subject<UpdateUserEvent>,
        effectHandler: ObservableTransformer<UpdateUserEffect, UpdateUserEvent>,
        context: Context
    ): MobiusLoop.Factory<UpdateUserModel, UpdateUserEvent, UpdateUserEffect> {
        // The parameters arrive in init, update, subject order and are passed to the shared
        // loopFactory as update, effectHandler, init, eventSubject, context. The init parameter
        // hides the imported init alias inside this function.
        return loopFactory(update, effectHandler, init, eventSubject, context)
    }

    /**
     * Returns a reference to the domain's reduce, imported here as update, which turns each model
     * and event into the next model and any effects.
     */
    fun provideUpdate(): (UpdateUserModel, UpdateUserEvent) -> Next<UpdateUserModel, UpdateUserEffect> {
        return ::update
    }
}
