/*
 * Wires a Mobius loop for the auto-pay screen. The reduce and startLoadingDetails functions serve
 * as the update and init steps. An RxJava PublishSubject supplies external events, and the loop
 * starts from a default AutoPayModel. Effects go through a subtype handler that sends each effect
 * class to its own handler. Detail loading, payment-rule changes and auto-pay updates produce
 * events back into the loop, while dialogs, outcomes and notices are handled without producing
 * events. The providers have to be composed in this order: build the event subject and the effect
 * handler, pass both into provideLoopFactory, then pass that factory to provideController.
 */
package com.galtetia.myresource.payment.autopay.di

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.payment.autopay.domain.AutoPayEffect
import com.galtetia.myresource.payment.autopay.domain.AutoPayEvent
import com.galtetia.myresource.payment.autopay.domain.LoadAutoPayDetails
import com.galtetia.myresource.payment.autopay.domain.AutoPayModel
import com.galtetia.myresource.payment.autopay.domain.AutoPayNotice
import com.galtetia.myresource.payment.autopay.domain.AutoPayOutcome
import com.galtetia.myresource.payment.autopay.domain.ShowPayment as ConfirmDialogRequested
import com.galtetia.myresource.payment.autopay.domain.ShowBillPay as DatePickerRequested
import com.galtetia.myresource.payment.autopay.domain.ShowDashboard as ErrorDialogRequested
import com.galtetia.myresource.payment.autopay.domain.CancelAutoPay as PaymentRuleChanged
import com.galtetia.myresource.payment.autopay.domain.UpdateAutoPay
import com.galtetia.myresource.payment.autopay.domain.showPaymentMethodsHandler as confirmDialogEffectHandler
import com.galtetia.myresource.payment.autopay.domain.showBillPayHandler as datePickerEffectHandler
import com.galtetia.myresource.payment.autopay.domain.detailsEffectHandler
import com.galtetia.myresource.payment.autopay.domain.showDashboardHandler as errorDialogEffectHandler
import com.galtetia.myresource.payment.autopay.domain.startLoadingDetails as init
import com.galtetia.myresource.payment.autopay.domain.noticeEffectHandler
import com.galtetia.myresource.payment.autopay.domain.outcomeEffectHandler
import com.galtetia.myresource.payment.autopay.domain.paymentRuleEffectHandler
import com.galtetia.myresource.payment.autopay.domain.reduce as update
import com.galtetia.myresource.payment.autopay.domain.updateAutoPayEffectHandler
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object AutoPayModule {

    /**
     * A PublishSubject replays nothing, so any event emitted before the loop subscribes is lost.
     */
    fun createEventSubject(): Subject<AutoPayEvent> = PublishSubject.create()

    /**
     * Refers to startLoadingDetails, which is imported under the alias init.
     */
    fun provideInitFunction(): (AutoPayModel) -> First<AutoPayModel, AutoPayEffect> = ::init

    /**
     * Refers to the domain reduce function, which is imported under the alias update.
     */
    fun provideUpdateFunction(): (AutoPayModel, AutoPayEvent) -> Next<AutoPayModel, AutoPayEffect> = ::update

    /**
     * The controller always starts from a freshly constructed AutoPayModel(), never from a
     * supplied or restored model.
     */
    fun provideController(loopFactory: MobiusLoop.Factory<AutoPayModel, AutoPayEvent, *>): MobiusLoop.Controller<AutoPayModel, AutoPayEvent> =
        MobiusAndroid.controller(loopFactory, AutoPayModel())

    /**
     * Forwards to the shared loopFactory helper, which takes the arguments in a different order:
     * update, effect handler, init, event subject, context.
     */
    fun provideLoopFactory(
        init: (AutoPayModel) -> First<AutoPayModel, AutoPayEffect>,
        update: (AutoPayModel, AutoPayEvent) -> Next<AutoPayModel, AutoPayEffect>,
        eventSubject: Subject<AutoPayEvent>,
        effectHandler: ObservableTransformer<AutoPayEffect, AutoPayEvent>,
        context: Context
    ): MobiusLoop.Factory<AutoPayModel, AutoPayEvent, AutoPayEffect> = loopFactory(update, effectHandler, init, eventSubject, context)

    /**
     * Only the detail-loading and auto-pay-update handlers get the Scheduler; the payment-rule
     * handler receives just its store.
     */
    fun provideEffectHandler(
        accountStore: AccountStore,
        obligationsStore: ObligationsStore,
        paymentRuleStore: PaymentRuleStore,
        paymentMethodsStore: PaymentMethodsStore,
        paymentsStore: PaymentsStore,
        billPayService: BillPayService,
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
        context: Context,
        scheduler: Scheduler
    ): ObservableTransformer<AutoPayEffect, AutoPayEvent> {
        // The aliased ShowBillPay, ShowPayment and ShowDashboard consumers use the activity's
        // supportFragmentManager, so they are pinned to the Android main thread, where fragment
        // transactions must run. The outcome and notice consumers get no scheduler, so they run on
        // whatever thread delivers the effect. CancelAutoPay, imported as PaymentRuleChanged, is
        // handled by the payment-rule transformer.
        return RxMobius.subtypeEffectHandler<AutoPayEffect, AutoPayEvent>()
            .addTransformer(LoadAutoPayDetails::class.java, detailsEffectHandler(
                accountStore,
                obligationsStore,
                paymentMethodsStore,
                paymentRuleStore,
                paymentsStore,
                mrApiClient,
                scheduler
            ))
            .addTransformer(PaymentRuleChanged::class.java, paymentRuleEffectHandler(paymentRuleStore))
            .addTransformer(UpdateAutoPay::class.java, updateAutoPayEffectHandler(
                accountStore,
                paymentRuleStore,
                paymentsStore,
                billPayService,
                scheduler
            ))
            .addConsumer(DatePickerRequested::class.java, datePickerEffectHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .addConsumer(ConfirmDialogRequested::class.java, confirmDialogEffectHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .addConsumer(ErrorDialogRequested::class.java, errorDialogEffectHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .addConsumer(AutoPayOutcome::class.java, outcomeEffectHandler(context))
            .addConsumer(AutoPayNotice::class.java, noticeEffectHandler(context))
            .build()
    }
}
