/*
 * Assembles the Mobius loop for the bank account screen. The init and update functions and the
 * effect handler built here are passed into createLoopFactory. The resulting factory and the
 * hosting fragment then go into createController, which reads the starting model from the
 * fragment's arguments. The effect handler sends UpsertBankAccount effects to the payment methods
 * store. It turns NavigateToScreen effects into a fragment transaction on the activity's fragment
 * manager.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountEffect
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountEvent
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountModel
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.NavigateToScreen
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.UpsertBankAccount
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.init
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.showManagePaymentMethodsHandler
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.reduce as update
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.upsertBankAccountHandler
import com.galtetia.myresource.payment.paymentmethod.domain.PreviousScreen
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

object BankAccountModule {

    fun provideInitFunction(): (BankAccountModel) -> First<BankAccountModel, BankAccountEffect> = ::init

    /**
     * Points at the domain reduce function, which is imported under the alias update.
     */
    fun provideUpdateFunction(): (BankAccountModel, BankAccountEvent) -> Next<BankAccountModel, BankAccountEffect> =
        ::update

    /**
     * Dispatches each effect by its class. UpsertBankAccount goes through a transformer that feeds
     * result events back into the loop, while NavigateToScreen goes to a consumer that emits no
     * event.
     */
    fun createEffectHandler(
        paymentMethodsStore: PaymentMethodsStore,
        activity: FragmentActivity,
    ): ObservableTransformer<BankAccountEffect, BankAccountEvent> =
        RxMobius.subtypeEffectHandler<BankAccountEffect, BankAccountEvent>()
            .addTransformer(
                UpsertBankAccount::class.java,
                upsertBankAccountHandler(paymentMethodsStore),
            )
            .addConsumer(
                NavigateToScreen::class.java,
                showManagePaymentMethodsHandler(activity.supportFragmentManager),
            )
            .build()

    fun createLoopFactory(
        init: (BankAccountModel) -> First<BankAccountModel, BankAccountEffect>,
        update: (BankAccountModel, BankAccountEvent) -> Next<BankAccountModel, BankAccountEffect>,
        effectHandler: ObservableTransformer<BankAccountEffect, BankAccountEvent>,
        context: Context,
    ): MobiusLoop.Factory<BankAccountModel, BankAccountEvent, BankAccountEffect> {
        // The shared loopFactory takes update first, then the effect handler and init, with null
        // passed in the fourth position.
        return loopFactory(
            update,
            effectHandler,
            init,
            null,
            context,
        )
    }

    fun createController(
        loopFactory: MobiusLoop.Factory<BankAccountModel, BankAccountEvent, BankAccountEffect>,
        fragment: Fragment,
    ): MobiusLoop.Controller<BankAccountModel, BankAccountEvent> {
        // The account and payment method arguments are required. If the arguments bundle or either
        // key is missing, the not-null assertions throw NullPointerException when the controller
        // is created.
        val account = fragment.arguments?.getParcelable<Account>("CURRENT_ACCOUNT")!!
        val paymentMethod =
            fragment.arguments?.getParcelable<PaymentMethod.Remote.BankAccount>(
                "PAYMENT_METHOD",
            )!!
        // A missing LAST_SCREEN defaults to BILL_PAY. A value that is present but is not the name
        // of a PreviousScreen constant makes valueOf throw IllegalArgumentException.
        val previousScreen =
            fragment.arguments?.getString("LAST_SCREEN")
                ?.let { PreviousScreen.valueOf(it) }
                ?: PreviousScreen.BILL_PAY
        return MobiusAndroid.controller(
            loopFactory,
            BankAccountModel(
                currentAccount = account,
                bankAccount = paymentMethod,
                previousScreen = previousScreen,
            ),
        )
    }
}
