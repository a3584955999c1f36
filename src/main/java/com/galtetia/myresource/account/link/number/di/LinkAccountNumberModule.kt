/*
 * Wires the Mobius loop for the link-account-number screen with Hilt, one graph per fragment. The
 * reducer and initial-state function are exposed as function values. They join the effect handler
 * and the application context in the shared loopFactory. The controller then pairs that factory
 * with a starting model built from the fragment's arguments. The effect handler routes link
 * requests to an API transformer and success or failure effects to navigation consumers.
 */
package com.galtetia.myresource.account.link.number.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.account.link.number.domain.LinkAccountEffect
import com.galtetia.myresource.account.link.number.domain.AccountNumberEffect as LinkAccountNumberEffect
import com.galtetia.myresource.account.link.number.domain.AccountNumberEvent as LinkAccountNumberEvent
import com.galtetia.myresource.account.link.number.domain.LinkAccountNumberModel
import com.galtetia.myresource.account.link.number.domain.LinkNumberFailure
import com.galtetia.myresource.account.link.number.domain.LinkNumberSuccess
import com.galtetia.myresource.account.link.number.domain.LinkAccountInit.initialState as init
import com.galtetia.myresource.account.link.number.domain.linkAccountHandler
import com.galtetia.myresource.account.link.number.domain.showDashboardHandler
import com.galtetia.myresource.account.link.number.domain.showManageAccountHandler
import com.galtetia.myresource.account.link.number.domain.LinkAccountReducer.reduce as update
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Address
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

@Module
@InstallIn(FragmentComponent::class)
object LinkAccountNumberModule {
    @Provides
    fun provideController(
        fragment: Fragment,
        loopFactory: MobiusLoop.Factory<LinkAccountNumberModel, LinkAccountNumberEvent, LinkAccountNumberEffect>,
    ): MobiusLoop.Controller<LinkAccountNumberModel, LinkAccountNumberEvent> {

        // If there are no arguments or no "ADDRESS" parcelable, Address.default is used, so the
        // model always has an address.
        val address = fragment.arguments?.getParcelable<Address>("ADDRESS") ?: Address.default
        // "LAST_SCREEN" is mandatory. A missing value throws IllegalStateException. A string that
        // is not a PreviousScreen constant name makes valueOf throw IllegalArgumentException, so
        // the fragment must always pass an exact enum name.
        val previousScreen = LinkAccountNumberModel.PreviousScreen.valueOf(
            fragment.arguments?.getString("LAST_SCREEN")
                ?: throw IllegalStateException("no previous screen")
        )
        // Construct your controller
        return MobiusAndroid.controller(
            loopFactory,
            LinkAccountNumberModel(
                address = address,
                previousScreen = previousScreen
            )
        )
    }

    /**
     * Combines the injected init, update and effect handler into the project's shared loopFactory.
     * No external event source is given, so events come only from the controller and the effect
     * handler.
     */
    @Provides
    fun createLoopFactory(
        init: (LinkAccountNumberModel) -> First<LinkAccountNumberModel, LinkAccountNumberEffect>,
        update: (LinkAccountNumberModel, LinkAccountNumberEvent) -> Next<LinkAccountNumberModel, LinkAccountNumberEffect>,
        effectHandler: ObservableTransformer<LinkAccountNumberEffect, LinkAccountNumberEvent>,
        @ApplicationContext context: Context,
    ): MobiusLoop.Factory<LinkAccountNumberModel, LinkAccountNumberEvent, LinkAccountNumberEffect> {
        // Create your MobiusLoop.Factory
        return loopFactory(
            update = update,
            effectHandler = effectHandler,
            init = init,
            eventSource = null,
            context = context
        )
    }

    /**
     * The subtype handler picks a handler by each effect's class. LinkAccountEffect goes through a
     * transformer that emits events back into the loop. LinkNumberSuccess and LinkNumberFailure
     * only trigger navigation and emit no events. The consumers use the activity's
     * supportFragmentManager, so they swap screens at activity level rather than inside this
     * fragment.
     */
    @Provides
    fun provideEffectHandler(
        mrApiClient: MrApiClient,
        activity: FragmentActivity,
        tokensStore: TokensStore,
        userStore: UserStore,
    ) =
        RxMobius
            .subtypeEffectHandler<LinkAccountNumberEffect, LinkAccountNumberEvent>()
            .addTransformer(
                LinkAccountEffect::class.java,
                linkAccountHandler(
                    tokensStore,
                    userStore,
                    mrApiClient
                )
            )
            .addConsumer(
                LinkNumberSuccess::class.java,
                showDashboardHandler(activity.supportFragmentManager)
            )
            .addConsumer(
                LinkNumberFailure::class.java,
                showManageAccountHandler(activity.supportFragmentManager)
            )
            .build()

    /**
     * The method reference adapts LinkAccountReducer.reduce to the function type that
     * createLoopFactory injects.
     */
    @Provides
    fun provideUpdateFunction(): (LinkAccountNumberModel, LinkAccountNumberEvent) -> Next<LinkAccountNumberModel, LinkAccountNumberEffect> =
        ::update


    /**
     * The method reference adapts LinkAccountInit.initialState to the init function type that
     * createLoopFactory injects.
     */
    @Provides
    fun provideInitFunction(): (LinkAccountNumberModel) -> First<LinkAccountNumberModel, LinkAccountNumberEffect> =
        ::init
}
