/*
 * Builds the parts of the add-payment-method Mobius loop. The effect handler routes each effect
 * subtype to its own handler, and the loop factory joins that handler with the init and update
 * functions. The controller is seeded with a starting model read from the fragment's arguments.
 * Three effects (LoadUserAndPaymentMethods, AddBankAccount and AddCreditCard) run as Rx
 * transformers whose output events feed back into update, while ShowPreviousScreen is a consumer
 * and emits no events. createSubject returns a new PublishSubject on each call, so every caller
 * gets its own stream.
 */
package com.galtetia.myresource.payment.paymentmethod.add.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddBankAccount
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddCreditCard
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodEffect
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.LoadUserAndPaymentMethods
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.domain.ShowPreviousScreen
import com.galtetia.myresource.payment.paymentmethod.add.domain.addBankAccountHandler
import com.galtetia.myresource.payment.paymentmethod.add.domain.addCreditCardHandler
import com.galtetia.myresource.payment.paymentmethod.add.domain.firstLoadUserAndPaymentMethods as init
import com.galtetia.myresource.payment.paymentmethod.add.domain.loadUserAndPaymentMethodsHandler
import com.galtetia.myresource.payment.paymentmethod.add.domain.showPreviousScreenHandler
import com.galtetia.myresource.payment.paymentmethod.add.domain.reduce as update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object AddPaymentMethodModule {

    fun createEffectHandler(
        userStore: UserStore,
        paymentMethodsStore: PaymentMethodsStore,
        activity: FragmentActivity
    ): ObservableTransformer<AddPaymentMethodEffect, AddPaymentMethodEvent> {
        // Handlers are chosen by effect class, so every effect subtype that init or reduce can
        // emit needs a registration below to be handled.
        val builder = RxMobius.subtypeEffectHandler<AddPaymentMethodEffect, AddPaymentMethodEvent>()
        // The LoadUserAndPaymentMethods effect is what triggers loading the user and the stored
        // payment methods.
        builder.addTransformer(
            LoadUserAndPaymentMethods::class.java,
            loadUserAndPaymentMethodsHandler(userStore, paymentMethodsStore)
        )
        builder.addTransformer(AddBankAccount::class.java, addBankAccountHandler(paymentMethodsStore))
        builder.addTransformer(AddCreditCard::class.java, addCreditCardHandler(paymentMethodsStore))
        // Navigation goes through the fragment manager, so it runs on the main thread
        builder.addConsumer(
            ShowPreviousScreen::class.java,
            showPreviousScreenHandler(activity.supportFragmentManager),
            AndroidSchedulers.mainThread()
        )
        return builder.build()
    }

    fun createSubject(): Subject<AddPaymentMethodEvent> {
        return PublishSubject.create()
    }

    /**
     * The callable reference points to firstLoadUserAndPaymentMethods, imported under the alias
     * init; inside createLoopFactory, the parameter named init shadows that alias.
     */
    fun provideInitFunction(): (AddPaymentMethodModel) -> First<AddPaymentMethodModel, AddPaymentMethodEffect> =
        ::init

    fun createController(
        loopFactory: MobiusLoop.Factory<AddPaymentMethodModel, AddPaymentMethodEvent, AddPaymentMethodEffect>,
        fragment: Fragment,
    ): MobiusLoop.Controller<AddPaymentMethodModel, AddPaymentMethodEvent> {
        // Requires arguments holding a parcelable account under "CURRENT_ACCOUNT"; a missing
        // bundle or a missing account throws NullPointerException here.
        val bundle = fragment.arguments!!
        val account = bundle.getParcelable<Account>("CURRENT_ACCOUNT")!!
        // LAST_SCREEN is optional: null falls back to BILL_PAY, while a non-null string must
        // exactly match a PreviousScreen constant name, or valueOf throws
        // IllegalArgumentException.
        val lastScreenExtra = bundle.getString("LAST_SCREEN")
        // The model built here is only the starting state, which init receives when the controller
        // starts its loop.
        return MobiusAndroid.controller(
            loopFactory,
            AddPaymentMethodModel(
                currentAccount = account,
                previousScreen = if (lastScreenExtra != null)
                    AddPaymentMethodModel.PreviousScreen.valueOf(lastScreenExtra)
                else
                    AddPaymentMethodModel.PreviousScreen.BILL_PAY
            )
        )
    }

    /**
     * loopFactory takes update, then the effect handler, then init, then null as its fourth
     * argument; keep this order in line with that helper's signature.
     */
    fun createLoopFactory(
        init: (AddPaymentMethodModel) -> First<AddPaymentMethodModel, AddPaymentMethodEffect>,
        update: (AddPaymentMethodModel, AddPaymentMethodEvent) -> Next<AddPaymentMethodModel, AddPaymentMethodEffect>,
        effectHandler: ObservableTransformer<AddPaymentMethodEffect, AddPaymentMethodEvent>,
        context: Context
    ): MobiusLoop.Factory<AddPaymentMethodModel, AddPaymentMethodEvent, AddPaymentMethodEffect> =
        loopFactory(update, effectHandler, init, null, context)

    /**
     * Exposes reduce, imported under the alias update, as the loop's update function.
     */
    fun provideUpdateFunction(): (AddPaymentMethodModel, AddPaymentMethodEvent) -> Next<AddPaymentMethodModel, AddPaymentMethodEffect> =
        ::update
}
