/*
 * Builds, once per fragment, the Mobius loop for managing payment methods. createController needs
 * a loop factory, and createLoopFactory makes one from the init function, the update function, the
 * event subject and the effect handler. Effects go to the effect handler, which runs store
 * operations or fragment-manager navigation. The store handlers turn results back into events for
 * the loop. Every binding is fragment-scoped, so each fragment gets one shared subject, one
 * handler and one controller. The starting model takes the account from the fragment's arguments
 * and begins in an idle loading state.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ChangeDefaultPaymentMethod
import com.galtetia.myresource.payment.paymentmethod.manage.domain.LoadPaymentMethods
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsEffect
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsEvent
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsModel
import com.galtetia.myresource.payment.paymentmethod.manage.domain.RemovePaymentMethod
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ShowAddPaymentMethod
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ShowUpdatePaymentMethod
import com.galtetia.myresource.payment.paymentmethod.manage.domain.changeDefaultPaymentMethodHandler
import com.galtetia.myresource.payment.paymentmethod.manage.domain.startLoadingPaymentMethods as init
import com.galtetia.myresource.payment.paymentmethod.manage.domain.loadPaymentMethodsHandler
import com.galtetia.myresource.payment.paymentmethod.manage.domain.removePaymentMethodHandler
import com.galtetia.myresource.payment.paymentmethod.manage.domain.showAddPaymentMethodHandler
import com.galtetia.myresource.payment.paymentmethod.manage.domain.showUpdatePaymentMethodHandler
import com.galtetia.myresource.payment.paymentmethod.manage.domain.reduce as update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Module
@InstallIn(FragmentComponent::class)
object ManagePaymentMethodsModule {

    /**
     * A PublishSubject passes on only the events emitted after a subscriber attaches. Fragment
     * scope means the loop factory and any other injection point in the same fragment share this
     * single instance.
     */
    @Provides
    @FragmentScoped
    fun createEventSubject(): Subject<ManagePaymentMethodsEvent> = PublishSubject.create()

    /**
     * Exposes the imported startLoadingPaymentMethods, aliased as init, as the loop's init
     * function.
     */
    @Provides
    @FragmentScoped
    fun provideInitFunction(): (ManagePaymentMethodsModel) -> First<ManagePaymentMethodsModel, ManagePaymentMethodsEffect> = ::init

    /**
     * Sends each effect to a handler chosen by its class. The three store-backed effects use
     * transformers, whose output events flow back into the loop. The two Show effects use
     * consumers that act on the fragment manager and emit no events. A new effect subtype needs
     * its own registration here.
     */
    @Provides
    @FragmentScoped
    fun createEffectHandler(
        paymentMethodsStore: PaymentMethodsStore,
        fragmentManager: FragmentManager
    ): ObservableTransformer<ManagePaymentMethodsEffect, ManagePaymentMethodsEvent> =
        RxMobius.subtypeEffectHandler<ManagePaymentMethodsEffect, ManagePaymentMethodsEvent>()
            .addTransformer(LoadPaymentMethods::class.java, loadPaymentMethodsHandler(paymentMethodsStore))
            .addTransformer(RemovePaymentMethod::class.java, removePaymentMethodHandler(paymentMethodsStore))
            .addTransformer(ChangeDefaultPaymentMethod::class.java, changeDefaultPaymentMethodHandler(paymentMethodsStore))
            .addConsumer(ShowAddPaymentMethod::class.java, showAddPaymentMethodHandler(fragmentManager))
            .addConsumer(ShowUpdatePaymentMethod::class.java, showUpdatePaymentMethodHandler(fragmentManager))
            .build()

    /**
     * Exposes the imported reduce, aliased as update, as the loop's update function.
     */
    @Provides
    @FragmentScoped
    fun provideUpdateFunction(): (ManagePaymentMethodsModel, ManagePaymentMethodsEvent) -> Next<ManagePaymentMethodsModel, ManagePaymentMethodsEffect> = ::update

    @Provides
    @FragmentScoped
    fun createController(
        loopFactory: MobiusLoop.Factory<ManagePaymentMethodsModel, ManagePaymentMethodsEvent, ManagePaymentMethodsEffect>,
        fragment: Fragment
    ): MobiusLoop.Controller<ManagePaymentMethodsModel, ManagePaymentMethodsEvent> {
        // The !! throws if the arguments are missing or hold no parcel under "CURRENT_ACCOUNT", so
        // the fragment must be created with that key set.
        val model = ManagePaymentMethodsModel(
            currentAccount = fragment.arguments?.getParcelable<Account>("CURRENT_ACCOUNT")!!,
            paymentMethodsState = LoadingState.Idle()
        )
        // MobiusAndroid's controller delivers models to the view on the Android main thread.
        return MobiusAndroid.controller(loopFactory, model)
    }

    @Provides
    @FragmentScoped
    fun createLoopFactory(
        init: (ManagePaymentMethodsModel) -> First<ManagePaymentMethodsModel, ManagePaymentMethodsEffect>,
        update: (ManagePaymentMethodsModel, ManagePaymentMethodsEvent) -> Next<ManagePaymentMethodsModel, ManagePaymentMethodsEffect>,
        eventSubject: Subject<ManagePaymentMethodsEvent>,
        effectHandler: ObservableTransformer<ManagePaymentMethodsEffect, ManagePaymentMethodsEvent>,
        context: Context
    ): MobiusLoop.Factory<ManagePaymentMethodsModel, ManagePaymentMethodsEvent, ManagePaymentMethodsEffect> {
        // The arguments go in the order the loopFactory helper expects (update, effect handler,
        // init, subject, context), which differs from the parameter order above.
        return loopFactory(update, effectHandler, init, eventSubject, context)
    }
}
