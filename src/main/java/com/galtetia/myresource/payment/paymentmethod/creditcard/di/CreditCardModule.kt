/*
 * Wires the credit card edit screen's Mobius loop. Init and update are the domain's first3 and
 * reduce, wrapped as lambdas. The effect handler sends UpsertCreditCard to a store-backed
 * transformer that emits events, and ShowManagePaymentMethods to a consumer that only navigates.
 * createLoopFactory combines these three, and createLoopController seeds that factory with a model
 * built from the fragment's arguments, so the factory has to exist before the controller.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardEffect
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardEvent
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardModel
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.ShowManagePaymentMethods
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.UpsertCreditCard
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.first3 as init
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.showManagePaymentMethodsHandler
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.reduce as update
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.upsertCreditCardHandler
import com.galtetia.myresource.payment.paymentmethod.domain.PreviousScreen
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

object CreditCardModule {

  fun provideInitFunction(): (CreditCardModel) -> First<CreditCardModel, CreditCardEffect> =
    { model ->
      init(model)
    }

  fun provideUpdateFunction(): (CreditCardModel, CreditCardEvent) -> Next<CreditCardModel, CreditCardEffect> =
    { model, event ->
      update(model, event)
    }

  /**
   * The transformer's CreditCardUpserted events go back into the loop. The consumer returns
   * nothing. The activity's fragment manager is captured once, when the handler is built.
   */
  fun createEffectHandler(
    paymentMethodsStore: PaymentMethodsStore,
    activity: FragmentActivity,
  ): ObservableTransformer<CreditCardEffect, CreditCardEvent> =
    RxMobius
      .subtypeEffectHandler<CreditCardEffect, CreditCardEvent>()
      .addTransformer(UpsertCreditCard::class.java, upsertCreditCardHandler(paymentMethodsStore))
      .addConsumer(ShowManagePaymentMethods::class.java, showManagePaymentMethodsHandler(activity.supportFragmentManager))
      .build()

  /**
   * The arguments must hold a parcelable Account under "CURRENT_ACCOUNT" and a CreditCard under
   * "PAYMENT_METHOD". If either is missing, or the arguments are null, the !! throws
   * NullPointerException.
   */
  fun createLoopController(
    loopFactory: MobiusLoop.Factory<CreditCardModel, CreditCardEvent, CreditCardEffect>,
    fragment: Fragment,
  ): MobiusLoop.Controller<CreditCardModel, CreditCardEvent> {
    val currentAccount = fragment.arguments?.getParcelable<Account>(
      "CURRENT_ACCOUNT")!!
    val paymentMethod = fragment.arguments?.getParcelable<PaymentMethod.Remote.CreditCard>(
      "PAYMENT_METHOD"
    )!!
    // "LAST_SCREEN" is optional. When it is absent the screen falls back to BILL_PAY. When it is
    // present it must exactly equal a PreviousScreen constant name, otherwise valueOf throws
    // IllegalArgumentException; for example "BILL_PAY" gives PreviousScreen.BILL_PAY.
    val lastScreenArg = fragment.arguments?.getString("LAST_SCREEN")
    val previousScreen =
      lastScreenArg
        ?.let { PreviousScreen.valueOf(it) }
        ?: PreviousScreen.BILL_PAY
    val model = CreditCardModel(
      currentAccount = currentAccount,
      creditCard = paymentMethod,
      previousScreen = previousScreen
    )
    // The controller keeps this model as its starting state, and the loop only runs between the
    // controller's start and stop.
    return MobiusAndroid.controller(loopFactory, model)
  }

  /**
   * The shared loopFactory takes update, the effect handler and init in that order, with null as
   * the fourth argument.
   */
  fun createLoopFactory(
    init: (CreditCardModel) -> First<CreditCardModel, CreditCardEffect>,
    update: (CreditCardModel, CreditCardEvent) -> Next<CreditCardModel, CreditCardEffect>,
    effectHandler: ObservableTransformer<CreditCardEffect, CreditCardEvent>,
    context: Context,
  ): MobiusLoop.Factory<CreditCardModel, CreditCardEvent, CreditCardEffect> =
    loopFactory(update, effectHandler, init, null, context)
}
