/*
 * Wires the pieces of a Mobius loop for the bill-pay screen. The effect handler, event subject,
 * init function and update function are built first and passed to createLoopFactory, and that
 * factory then goes into createLoopController. The controller's starting model comes from the
 * fragment's arguments and a base-URL string resource. Effects are routed by subtype: data-loading
 * and payment effects become transformers that feed events back into the loop, while navigation
 * and error effects are main-thread consumers that emit no events.
 */
package com.galtetia.myresource.payment.billpay.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.payment.billpay.domain.AttemptPayment
import com.galtetia.myresource.payment.billpay.domain.BillPayEffect
import com.galtetia.myresource.payment.billpay.domain.BillPayError
import com.galtetia.myresource.payment.billpay.domain.BillPayEvent
import com.galtetia.myresource.payment.billpay.domain.BillPayIdle
import com.galtetia.myresource.payment.billpay.domain.BillPayModel
import com.galtetia.myresource.payment.billpay.domain.NavigationEffect
import com.galtetia.myresource.payment.billpay.domain.PaymentsEffect
import com.galtetia.myresource.payment.billpay.domain.attemptPaymentHandler
import com.galtetia.myresource.payment.billpay.domain.init
import com.galtetia.myresource.payment.billpay.domain.loadPaymentDetailsHandler
import com.galtetia.myresource.payment.billpay.domain.loadPendingPaymentsHandler
import com.galtetia.myresource.payment.billpay.domain.showDashboardHandler
import com.galtetia.myresource.payment.billpay.domain.showPaymentMethodHandler
import com.galtetia.myresource.payment.billpay.domain.update
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.galtetia.myresource.R.string as ResourceIds

object BillPayModule {
    fun createEffectHandler(
        tokensStore: TokensStore,
        paymentMethodsStore: PaymentMethodsStore,
        obligationsStore: ObligationsStore,
        paymentsStore: PaymentsStore,
        billPayService: BillPayService,
        ioScheduler: Scheduler,
        activity: FragmentActivity,
    ): ObservableTransformer<BillPayEffect, BillPayEvent> {
        // The subtype handler picks the registration whose class matches each incoming effect.
        // Only the transformer registrations produce BillPayEvents; the consumer registrations
        // just act on the fragment manager.
        return RxMobius.subtypeEffectHandler<BillPayEffect, BillPayEvent>()
            .addTransformer(
                BillPayIdle::class.java,
                loadPaymentDetailsHandler(
                    tokensStore,
                    paymentMethodsStore,
                    obligationsStore,
                    ioScheduler,
                )
            )
            .addTransformer(PaymentsEffect::class.java, loadPendingPaymentsHandler(paymentsStore))
            .addTransformer(AttemptPayment::class.java, attemptPaymentHandler(billPayService))
            // Navigation consumers touch the fragment manager, so they run on the main thread
            .addConsumer(NavigationEffect::class.java, showPaymentMethodHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .addConsumer(BillPayError::class.java, showDashboardHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .build()
    }

    /**
     * A PublishSubject only passes on events sent after a subscriber attaches, so anything pushed
     * before the loop subscribes is dropped.
     */
    fun createEventSubject(): Subject<BillPayEvent> = PublishSubject.create()

    /**
     * Returns a reference to the domain init function, so the loop factory can run it on the
     * starting model when the loop starts.
     */
    fun provideInitFunction(): (BillPayModel) -> First<BillPayModel, BillPayEffect> = ::init

    fun createLoopController(
        loopFactory: MobiusLoop.Factory<BillPayModel, BillPayEvent, BillPayEffect>,
        fragment: Fragment,
        context: Context,
    ): MobiusLoop.Controller<BillPayModel, BillPayEvent> {
        // The double-bang throws a NullPointerException if the fragment has no arguments or no
        // Account stored under "CURRENT_ACCOUNT". The fragment must therefore be created with that
        // argument before the controller is built.
        val account = fragment.arguments?.getParcelable<Account>("CURRENT_ACCOUNT")!!
        // The suffix is joined with no separator, so a base of "B/" gives "B/terms-of-use". A base
        // without a trailing slash would give "Bterms-of-use".
        val termsOfUseUrl = (context.getString(ResourceIds.webBaseUrl) + "terms-of-use")
        val privacyUrl = (context.getString(ResourceIds.webBaseUrl) + "privacy-policy")

        // This model is the controller's default starting state; init receives it when the loop is
        // first started.
        return MobiusAndroid.controller(loopFactory, BillPayModel(currentAccount = account, termsOfUseUrl = termsOfUseUrl, privacyPolicyUrl = privacyUrl))
    }

    /**
     * Forwards everything to the shared loopFactory helper. Note that its argument order (update,
     * effect handler, init, subject, context) differs from this method's parameter order.
     */
    fun createLoopFactory(
        init: (BillPayModel) -> First<BillPayModel, BillPayEffect>,
        update: (BillPayModel, BillPayEvent) -> Next<BillPayModel, BillPayEffect>,
        eventSubject: Subject<BillPayEvent>,
        effectHandler: ObservableTransformer<BillPayEffect, BillPayEvent>,
        context: Context,
    ): MobiusLoop.Factory<BillPayModel, BillPayEvent, BillPayEffect> = loopFactory(update, effectHandler, init, eventSubject, context)

    /**
     * Like provideInitFunction, this exposes the domain function by reference so it can be
     * injected into createLoopFactory.
     */
    fun provideUpdateFunction(): (BillPayModel, BillPayEvent) -> Next<BillPayModel, BillPayEffect> = ::update
}
