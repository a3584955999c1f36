/*
 * Wires the billing-info screen's Mobius loop through Dagger. Effects are dispatched by their
 * class. AddressMismatchEvent, UpdateBillingInfo and FinishUpdatingBillingInfo each go to an Rx
 * transformer built from the API client and stores. AccountSnapshot goes to
 * showManageAccountHandler, which runs on the Android main thread with the activity's support
 * fragment manager. The domain functions start and reduce become the loop's init and update
 * functions. These, together with the effect handler and Context, are passed to the shared
 * loopFactory. The controller starts from a model holding the account passed in the fragment's
 * arguments.
 */
package com.galtetia.myresource.account.billing.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.galtetia.myresource.account.billing.domain.AccountSnapshot
import com.galtetia.myresource.account.billing.domain.AddressMismatchEvent
import com.galtetia.myresource.account.billing.domain.BillingEffect as BillingInfoEffect
import com.galtetia.myresource.account.billing.domain.BillingEvent as BillingInfoEvent
import com.galtetia.myresource.account.billing.domain.BillingInfoModel
import com.galtetia.myresource.account.billing.domain.FinishUpdatingBillingInfo
import com.galtetia.myresource.account.billing.domain.UpdateBillingInfo
import com.galtetia.myresource.account.billing.domain.checkAddressHandler
import com.galtetia.myresource.account.billing.domain.finishUpdatingBillingInfoHandler
import com.galtetia.myresource.account.billing.domain.start as init
import com.galtetia.myresource.account.billing.domain.showManageAccountHandler
import com.galtetia.myresource.account.billing.domain.reduce as update
import com.galtetia.myresource.account.billing.domain.updateBillingInfoHandler
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.loopFactory

import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius

import dagger.Module
import dagger.Provides

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
object BillingInfoModule {

    /**
     * Each transformer or consumer receives only effects of the class it is registered for. The
     * built transformer merges the events they emit back into the loop.
     */
    @Provides
    fun createEffectHandler(
        tokensStore: TokensStore,
        accountStore: AccountStore,
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
    ): ObservableTransformer<BillingInfoEffect, BillingInfoEvent> =
        RxMobius.subtypeEffectHandler<BillingInfoEffect, BillingInfoEvent>()
            .addTransformer(
                AddressMismatchEvent::class.java,
                checkAddressHandler(mrApiClient)
            )
            .addTransformer(
                UpdateBillingInfo::class.java,
                updateBillingInfoHandler(tokensStore, accountStore, mrApiClient)
            )
            .addTransformer(
                FinishUpdatingBillingInfo::class.java,
                finishUpdatingBillingInfoHandler(tokensStore, accountStore, mrApiClient)
            )
            .addConsumer(
                AccountSnapshot::class.java,
                showManageAccountHandler(activity.supportFragmentManager),
                AndroidSchedulers.mainThread()
            )
            .build()

    /**
     * The domain start function, imported as init, is what the loop calls with its starting model
     * to produce the first model and any initial effects.
     */
    @Provides
    fun provideInitFunction(): (BillingInfoModel) -> First<BillingInfoModel, BillingInfoEffect> = ::init

    /**
     * The fragment's arguments must hold a Parcelable Account under "CURRENT_ACCOUNT". If the
     * arguments are null or the key is missing, the !! throws NullPointerException when the
     * controller is built.
     */
    @Provides
    fun createController(
        loopFactory: MobiusLoop.Factory<BillingInfoModel, BillingInfoEvent, BillingInfoEffect>,
        fragment: Fragment
    ): MobiusLoop.Controller<BillingInfoModel, BillingInfoEvent> = MobiusAndroid.controller(
        loopFactory,
        BillingInfoModel(currentAccount = fragment.arguments?.getParcelable<Account>("CURRENT_ACCOUNT")!!)
    )

    /**
     * The pieces go to the shared loopFactory in its positional order: update, effect handler,
     * init, then null, then context.
     */
    @Provides
    fun createLoopFactory(
        init: (BillingInfoModel) -> First<BillingInfoModel, BillingInfoEffect>,
        update: (BillingInfoModel, BillingInfoEvent) -> Next<BillingInfoModel, BillingInfoEffect>,
        effectHandler: ObservableTransformer<BillingInfoEffect, BillingInfoEvent>,
        context: Context
    ): MobiusLoop.Factory<BillingInfoModel, BillingInfoEvent, BillingInfoEffect> =
        loopFactory(update, effectHandler, init, null, context)

    /**
     * The domain reduce function, imported as update, turns each model and event into a Next with
     * the new model and effects.
     */
    @Provides
    fun provideUpdateFunction(): (BillingInfoModel, BillingInfoEvent) -> Next<BillingInfoModel, BillingInfoEffect> =
        ::update

}
