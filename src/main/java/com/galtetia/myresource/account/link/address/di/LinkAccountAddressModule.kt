/*
 * Assembles the Mobius loop for the screen that links an account by address. createEffectHandler
 * routes each effect subtype to its handler; getInitFunction and getUpdateFunction supply the
 * domain's first and reduce functions. createLoopFactory combines these three into a
 * MobiusLoop.Factory, which createLoopController needs. createLoopController seeds the loop's
 * first model from the fragment's "LAST_SCREEN" argument, so the fragment must be created with
 * that argument set.
 */
package com.galtetia.myresource.account.link.address.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.account.link.address.domain.CheckAddress
import com.galtetia.myresource.account.link.address.domain.CheckAddressAccounts
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressEffect
import com.galtetia.myresource.account.link.address.domain.LinkAccountEvent as LinkAccountAddressEvent
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.domain.LinkAccountRequested
import com.galtetia.myresource.account.link.address.domain.ShowContactUs
import com.galtetia.myresource.account.link.address.domain.ShowDashboard
import com.galtetia.myresource.account.link.address.domain.ShowLinkAccountNumber
import com.galtetia.myresource.account.link.address.domain.ShowLinkAccountSites
import com.galtetia.myresource.account.link.address.domain.ShowManageAccount
import com.galtetia.myresource.account.link.address.domain.checkAddressAccountsHandler
import com.galtetia.myresource.account.link.address.domain.checkAddressHandler
import com.galtetia.myresource.account.link.address.domain.first as init
import com.galtetia.myresource.account.link.address.domain.linkAccountHandler
import com.galtetia.myresource.account.link.address.domain.showContactUsHandler
import com.galtetia.myresource.account.link.address.domain.showDashboardHandler
import com.galtetia.myresource.account.link.address.domain.showLinkAccountNumberHandler
import com.galtetia.myresource.account.link.address.domain.showLinkAccountSitesHandler
import com.galtetia.myresource.account.link.address.domain.showManageAccountHandler
import com.galtetia.myresource.account.link.address.domain.reduce as update
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.main.ui.MainActivity
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer

object LinkAccountAddressModule {
    fun createEffectHandler(
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
        configurationStore: ConfigurationStore,
        tokensStore: TokensStore,
        userStore: UserStore,
    ): ObservableTransformer<LinkAccountAddressEffect, LinkAccountAddressEvent> {
        // Each effect is dispatched by its class. Transformers (the address checks, account
        // linking and contact-us) feed events back into the loop. Consumers only navigate through
        // the activity's support fragment manager and emit no events.
        return RxMobius.subtypeEffectHandler<LinkAccountAddressEffect, LinkAccountAddressEvent>()
            .addTransformer(CheckAddress::class.java, checkAddressHandler(mrApiClient))
            .addTransformer(CheckAddressAccounts::class.java, checkAddressAccountsHandler(tokensStore, mrApiClient))
            .addTransformer(LinkAccountRequested::class.java, linkAccountHandler(tokensStore, userStore, mrApiClient))
            .addTransformer(
                ShowContactUs::class.java,
                showContactUsHandler(activity as MainActivity, configurationStore, tokensStore),
            )
            .addConsumer(ShowLinkAccountSites::class.java, showLinkAccountSitesHandler(activity.supportFragmentManager))
            .addConsumer(ShowLinkAccountNumber::class.java, showLinkAccountNumberHandler(activity.supportFragmentManager))
            .addConsumer(ShowDashboard::class.java, showDashboardHandler(activity.supportFragmentManager))
            .addConsumer(ShowManageAccount::class.java, showManageAccountHandler(activity.supportFragmentManager))
            .build()
    }

    fun getInitFunction(): (LinkAccountAddressModel) -> First<LinkAccountAddressModel, LinkAccountAddressEffect> {
        // Returns a reference to the domain's first function, imported here under the name init.
        return ::init
    }

    /**
     * Returns a reference to the domain's reduce function, imported here under the name update.
     */
    fun getUpdateFunction(): (LinkAccountAddressModel, LinkAccountAddressEvent) -> Next<LinkAccountAddressModel, LinkAccountAddressEffect> {
        return ::update
    }

    fun createLoopController(
        loopFactory: MobiusLoop.Factory<LinkAccountAddressModel, LinkAccountAddressEvent, LinkAccountAddressEffect>,
        fragment: Fragment,
    ): MobiusLoop.Controller<LinkAccountAddressModel, LinkAccountAddressEvent> {
        // The controller starts from a model that holds only previousScreen. The !! throws if the
        // arguments or the "LAST_SCREEN" key are missing, and the stored string must be one that
        // PreviousScreen.valueOf accepts.
        return MobiusAndroid.controller(
            loopFactory,
            LinkAccountAddressModel(
                previousScreen = LinkAccountAddressModel.PreviousScreen.valueOf(fragment.arguments?.getString("LAST_SCREEN")!!),
            ),
        )
    }

    /**
     * Takes in the outputs of getInitFunction, getUpdateFunction and createEffectHandler.
     */
    fun createLoopFactory(
        init: (LinkAccountAddressModel) -> First<LinkAccountAddressModel, LinkAccountAddressEffect>,
        update: (LinkAccountAddressModel, LinkAccountAddressEvent) -> Next<LinkAccountAddressModel, LinkAccountAddressEffect>,
        effectHandler: ObservableTransformer<LinkAccountAddressEffect, LinkAccountAddressEvent>,
        context: Context,
    ): MobiusLoop.Factory<LinkAccountAddressModel, LinkAccountAddressEvent, LinkAccountAddressEffect> {
        // The shared helper takes update first and init third, which is a different order from
        // this function's parameters. The fourth argument is passed as null.
        return loopFactory(
            update,
            effectHandler,
            init,
            null,
            context,
        )
    }
}
