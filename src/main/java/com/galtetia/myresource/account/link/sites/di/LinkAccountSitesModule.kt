/*
 * Wires one Mobius loop per fragment. The effect handler, init and update functions flow into
 * createLoopFactory. createController then pairs that factory with a starting model built from the
 * fragment arguments. Because none of the @Provides methods carries a scope annotation, each
 * injection of the controller builds a fresh handler, factory and controller. Callers must
 * therefore keep the controller they were given rather than re-inject it.
 */
package com.galtetia.myresource.account.link.sites.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.account.link.sites.domain.LinkAccount
import com.galtetia.myresource.account.link.sites.domain.LinkAccountEffect as LinkAccountSitesEffect
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesEvent
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesModel
import com.galtetia.myresource.account.link.sites.domain.ShowLinkAccountNumber as ShowAccountNumber
import com.galtetia.myresource.account.link.sites.domain.TalneVikLoading as ShowDashboard
import com.galtetia.myresource.account.link.sites.domain.TalneVikFailure as ShowManageAccount
import com.galtetia.myresource.account.link.sites.domain.initialize as init
import com.galtetia.myresource.account.link.sites.domain.linkAccountHandler
import com.galtetia.myresource.account.link.sites.domain.showDashboardHandler
import com.galtetia.myresource.account.link.sites.domain.showLinkAccountNumberHandler
import com.galtetia.myresource.account.link.sites.domain.showManageAccountHandler
import com.galtetia.myresource.account.link.sites.domain.reduce as update
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AddressAccount
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Provides the Mobius loop parts of the Link Account sites screen: the effect handler, the init and update
 * functions, the loop factory and the controller.
 */
@Module
@InstallIn(FragmentComponent::class)
object LinkAccountSitesModule {

    /**
     * Builds the effect handler. Linking the account goes through the API; the other effects navigate with the
     * activity's fragment manager.
     */
    @Provides
    fun createEffectHandler(
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
        tokensStore: TokensStore,
        userStore: UserStore,
    ): ObservableTransformer<LinkAccountSitesEffect, LinkAccountSitesEvent> {
        // Effects are routed by their class. LinkAccount goes through a transformer, so its
        // results can re-enter the loop as events. The three consumers only perform navigation and
        // emit nothing, and they are observed on the main thread because the fragment manager is
        // used there. The import aliases ShowDashboard and ShowManageAccount name the
        // TalneVikLoading and TalneVikFailure classes, so those are the effect types actually
        // registered.
        return RxMobius.subtypeEffectHandler<LinkAccountSitesEffect, LinkAccountSitesEvent>()
            .addTransformer(LinkAccount::class.java, linkAccountHandler(tokensStore, userStore, mrApiClient))
            .addConsumer(ShowAccountNumber::class.java, showLinkAccountNumberHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .addConsumer(ShowDashboard::class.java, showDashboardHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .addConsumer(ShowManageAccount::class.java, showManageAccountHandler(activity.supportFragmentManager), AndroidSchedulers.mainThread())
            .build()
    }

    @Provides
    fun provideInitFunction(): (LinkAccountSitesModel) -> First<LinkAccountSitesModel, LinkAccountSitesEffect> {
        // The reference points at the imported initialize function through its init alias and
        // matches the function type that Dagger injects into createLoopFactory.
        return ::init
    }

    @Provides
    fun provideUpdateFunction(): (LinkAccountSitesModel, LinkAccountSitesEvent) -> Next<LinkAccountSitesModel, LinkAccountSitesEffect> {
        // The reference points at the imported reduce function through its update alias, so the
        // loop's update step is reduce.
        return ::update
    }

    @Provides
    fun createLoopFactory(
        init: (LinkAccountSitesModel) -> First<LinkAccountSitesModel, LinkAccountSitesEffect>,
        update: (LinkAccountSitesModel, LinkAccountSitesEvent) -> Next<LinkAccountSitesModel, LinkAccountSitesEffect>,
        effectHandler: ObservableTransformer<LinkAccountSitesEffect, LinkAccountSitesEvent>,
        @ApplicationContext context: Context
    ): MobiusLoop.Factory<LinkAccountSitesModel, LinkAccountSitesEvent, LinkAccountSitesEffect> {
        // Arguments are positional: update, effect handler, init, null in the fourth slot, then
        // the application context. Reordering them changes which function fills each role.
        return loopFactory(
            update,
            effectHandler,
            init,
            null,
            context
        )
    }

    /**
     * The fragment arguments must hold the address, both address accounts and the previous screen.
     */
    @Provides
    fun createController(
        fragment: Fragment,
        loopFactory: MobiusLoop.Factory<LinkAccountSitesModel, LinkAccountSitesEvent, LinkAccountSitesEffect>
    ): MobiusLoop.Controller<LinkAccountSitesModel, LinkAccountSitesEvent> {
        // Each !! throws NullPointerException when the arguments Bundle is absent or a key is
        // missing, so controller creation fails outright rather than starting with a partial
        // model.
        val address = fragment.arguments?.getParcelable<Address>("ADDRESS")!!
        val accountsSummaryRoutedAddressAccount =
            fragment.arguments?.getParcelable<AddressAccount>("SUMMARY_ROUTED_ADDRESS_ACCOUNT")!!
        val accountsDirectBilledAddressAccount =
            fragment.arguments?.getParcelable<AddressAccount>("DIRECT_BILLED_ADDRESS_ACCOUNT")!!
        // PreviousScreen.valueOf throws IllegalArgumentException unless the stored text exactly
        // matches a constant name. For example, a value written in a different case fails here.
        val lastScreen = fragment.arguments?.getString("LAST_SCREEN")!!

        // The model built from the arguments becomes the loop's starting model, which init
        // receives when the loop starts.
        return MobiusAndroid.controller(
            loopFactory,
            LinkAccountSitesModel(
                address = address,
                summaryRoutedAddressAccount = accountsSummaryRoutedAddressAccount,
                directBilledAddressAccount = accountsDirectBilledAddressAccount,
                previousScreen = LinkAccountSitesModel.PreviousScreen.valueOf(lastScreen),
            )
        )
    }
}
