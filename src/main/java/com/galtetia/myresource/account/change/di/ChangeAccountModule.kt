/*
 * Assembles the Mobius loop for the change-account screen. createEffectHandler,
 * provideInitFunction and provideUpdateFunction build the pieces that provideLoopFactory combines,
 * and the resulting factory is then passed with the fragment to provideController, so the calls
 * must run in that order. The effect handler receives the token, user and account stores plus a
 * subject of main-screen events, which is how a finished account switch reaches the rest of the
 * app.
 */
package com.galtetia.myresource.account.change.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.account.change.domain.ChangeAccount
import com.galtetia.myresource.account.change.domain.ChangeAccountEffect
import com.galtetia.myresource.account.change.domain.ChangeAccountEvent
import com.galtetia.myresource.account.change.domain.ChangeAccountModel
import com.galtetia.myresource.account.change.domain.ShowManageAccount
import com.galtetia.myresource.account.change.domain.LoadAccounts
import com.galtetia.myresource.account.change.domain.ShowDashboard
import com.galtetia.myresource.account.change.domain.changeAccountHandler
import com.galtetia.myresource.account.change.domain.changeAccountStart as init
import com.galtetia.myresource.account.change.domain.loadAccountsHandler
import com.galtetia.myresource.account.change.domain.showDashboardHandler
import com.galtetia.myresource.account.change.domain.showManageAccountHandler
import com.galtetia.myresource.account.change.domain.update
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.Subject
/**
 * Holds no state, and each call builds a new handler, factory or controller from its arguments
 * alone.
 */
object ChangeAccountModule {

    fun createEffectHandler(
        tokensStore: TokensStore,
        userStore: UserStore,
        accountStore: AccountStore,
        mainEventSubject: Subject<MainDomainEvent>,
        activity: FragmentActivity
    ): ObservableTransformer<ChangeAccountEffect, ChangeAccountEvent> {
        // Effects are dispatched by subtype. LoadAccounts and ChangeAccount become events fed
        // back to update, while ShowDashboard and ShowManageAccount only navigate and produce no
        // event.
        // Both consumers use the activity's supportFragmentManager, not a child manager of the
        // fragment.
        return RxMobius.subtypeEffectHandler<ChangeAccountEffect, ChangeAccountEvent>()
                .addTransformer(LoadAccounts::class.java, loadAccountsHandler(userStore, accountStore))
                .addTransformer(
                        ChangeAccount::class.java,
                        changeAccountHandler(tokensStore, accountStore, mainEventSubject)
                )
                .addConsumer(ShowDashboard::class.java, showDashboardHandler(activity.supportFragmentManager))
                .addConsumer(ShowManageAccount::class.java, showManageAccountHandler(activity.supportFragmentManager))
                .build()
    }

    /**
     * Exposes changeAccountStart, imported under the name init, as the function that turns the
     * starting model into the loop's first model and effects.
     */
    fun provideInitFunction(): (ChangeAccountModel) -> First<ChangeAccountModel, ChangeAccountEffect> = ::init

    fun provideUpdateFunction(): (ChangeAccountModel, ChangeAccountEvent) -> Next<ChangeAccountModel, ChangeAccountEffect> =
            ::update

    /**
     * The starting model is built here from fixed values plus the PreviousScreen read from the
     * fragment's "LAST_SCREEN" argument. If that argument is missing, !! throws
     * NullPointerException. A string that names no PreviousScreen constant makes valueOf throw
     * IllegalArgumentException, so the fragment must be created with an exact enum constant name.
     */
    fun provideController(
            loopFactory: MobiusLoop.Factory<ChangeAccountModel, ChangeAccountEvent, ChangeAccountEffect>,
            fragment: Fragment
    ): MobiusLoop.Controller<ChangeAccountModel, ChangeAccountEvent> =
            MobiusAndroid.controller(
                    loopFactory,
                    ChangeAccountModel(
                            null,
                            null,
                            true,
                            false,
                            ChangeAccountModel.PreviousScreen.valueOf(fragment.arguments?.getString("LAST_SCREEN")!!)
                    )
            )

    /**
     * The parameters arrive as init, update, handler, context, but loopFactory takes them as
     * update, handler, init, null, context, and that order must be kept if either signature
     * changes.
     */
    fun provideLoopFactory(
            init: (ChangeAccountModel) -> First<ChangeAccountModel, ChangeAccountEffect>,
            update: (ChangeAccountModel, ChangeAccountEvent) -> Next<ChangeAccountModel, ChangeAccountEffect>,
            effectHandler: ObservableTransformer<ChangeAccountEffect, ChangeAccountEvent>,
            context: Context
    ): MobiusLoop.Factory<ChangeAccountModel, ChangeAccountEvent, ChangeAccountEffect> =
            loopFactory(update, effectHandler, init, null, context)

}
