/*
 * Wires the manage-account screen into a Mobius loop. The update and init functions come from the
 * domain package, and the effect router is built from Android objects and the two stores. These
 * are passed into a loop factory, and the factory is wrapped in an Android controller. A caller
 * gets the three pieces from the provider functions first, then passes them to provideLoopFactory
 * and hands the result to provideMobiusController.
 */
package com.galtetia.myresource.account.manage.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtetia.myresource.account.manage.domain.LoadAccountDetails
import com.galtetia.myresource.account.manage.domain.ManageAccountEffect
import com.galtetia.myresource.account.manage.domain.ManageAccountEmpty
import com.galtetia.myresource.account.manage.domain.ManageAccountError
import com.galtetia.myresource.account.manage.domain.ManageAccountEvent
import com.galtetia.myresource.account.manage.domain.ManageAccountLoaded
import com.galtetia.myresource.account.manage.domain.ManageAccountModel
import com.galtetia.myresource.account.manage.domain.ManageAccountSaved
import com.galtetia.myresource.account.manage.domain.RefreshAccountEffect
import com.galtetia.myresource.account.manage.domain.SaveAccountEffect
import com.galtetia.myresource.account.manage.domain.ShowChangeAccount
import com.galtetia.myresource.account.manage.domain.ShowDialogEffect
import com.galtetia.myresource.account.manage.domain.ShowErrorEffect
import com.galtetia.myresource.account.manage.domain.startLoadingAccounts as init
import com.galtetia.myresource.account.manage.domain.loadAccountDetailsHandler
import com.galtetia.myresource.account.manage.domain.removeAccountHandler
import com.galtetia.myresource.account.manage.domain.setDefaultAccountHandler
import com.galtetia.myresource.account.manage.domain.showBillingInfoHandler
import com.galtetia.myresource.account.manage.domain.showChangeAccountHandler
import com.galtetia.myresource.account.manage.domain.showDashboardHandler
import com.galtetia.myresource.account.manage.domain.showLinkAccountHandler
import com.galtetia.myresource.account.manage.domain.showManageLocationsHandler
import com.galtetia.myresource.account.manage.domain.showManagePaymentMethodsHandler
import com.galtetia.myresource.account.manage.domain.showManageUsersHandler
import com.galtetia.myresource.account.manage.domain.reduce as update
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.loopFactory
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * A stateless object, so every call builds fresh instances and nothing is cached between screens.
 */
object ManageAccountModule {
    /**
     * Routes each effect by its runtime class. The three addTransformer entries turn effects into
     * work against the stores and feed the resulting ManageAccountEvent values back into the loop.
     * Each addConsumer entry only performs a UI side effect and emits no event. Its consumer runs
     * on mainThreadScheduler because fragment-manager and fragment operations must happen on the
     * main thread.
     */
    fun createSubtypeEffectHandler(
        activity: FragmentActivity,
        fragment: Fragment,
        userStore: UserStore,
        accountStore: AccountStore,
        appUrls: AppUrls,
        mainThreadScheduler: Scheduler
    ): ObservableTransformer<ManageAccountEffect, ManageAccountEvent> {
        // Each handler captures activity, fragment or the stores when this runs. The returned
        // transformer is therefore tied to that activity and fragment and should be rebuilt
        // whenever they are recreated.
        return RxMobius.subtypeEffectHandler<ManageAccountEffect, ManageAccountEvent>()
            .addTransformer(LoadAccountDetails::class.java, loadAccountDetailsHandler(userStore, accountStore))
            .addTransformer(SaveAccountEffect::class.java, setDefaultAccountHandler(accountStore))
            .addTransformer(RefreshAccountEffect::class.java, removeAccountHandler(accountStore))
            .addConsumer(
                ShowDialogEffect::class.java,
                showBillingInfoHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ShowChangeAccount::class.java,
                showChangeAccountHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ManageAccountError::class.java,
                showManageUsersHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ManageAccountSaved::class.java,
                showManageLocationsHandler(fragment, appUrls),
                mainThreadScheduler
            )
            .addConsumer(
                ShowErrorEffect::class.java,
                showManagePaymentMethodsHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ManageAccountEmpty::class.java,
                showLinkAccountHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .addConsumer(
                ManageAccountLoaded::class.java,
                showDashboardHandler(activity.supportFragmentManager),
                mainThreadScheduler
            )
            .build()
    }

    /**
     * The function reference targets the domain function imported under the alias init. The loop
     * calls it once with the controller's starting model to choose the first model and any startup
     * effects.
     */
    fun provideInitFunction(): (ManageAccountModel) -> First<ManageAccountModel, ManageAccountEffect> = ::init

    /**
     * Takes the factory from provideLoopFactory. The caller still has to connect a view and start
     * and stop the controller around the screen lifecycle.
     */
    fun provideMobiusController(
        loopFactory: MobiusLoop.Factory<ManageAccountModel, ManageAccountEvent, ManageAccountEffect>
    ): MobiusLoop.Controller<ManageAccountModel, ManageAccountEvent> {
        // The starting model has accountInProgress set to true, so the screen begins in its
        // in-progress state until init and later events replace the model.
        return MobiusAndroid.controller(
            loopFactory,
            ManageAccountModel(accountInProgress = true)
        )
    }

    /**
     * Combines the pure logic (init and update) with the side-effect router. These parameters are
     * what provideInitFunction, provideUpdateFunction and createSubtypeEffectHandler return.
     */
    fun provideLoopFactory(
        init: (ManageAccountModel) -> First<ManageAccountModel, ManageAccountEffect>,
        update: (ManageAccountModel, ManageAccountEvent) -> Next<ManageAccountModel, ManageAccountEffect>,
        effectHandler: ObservableTransformer<ManageAccountEffect, ManageAccountEvent>,
        context: Context
    ): MobiusLoop.Factory<ManageAccountModel, ManageAccountEvent, ManageAccountEffect> {
        // The shared loopFactory takes its arguments in the order update, effect handler, init.
        // This differs from this function's own parameter order, so changing the call needs care.
        // The fourth argument is passed as null.
        return loopFactory(update, effectHandler, init, null, context)
    }

    /**
     * The function reference targets the domain function imported under the alias update. It
     * computes the next model and effects for each event.
     */
    fun provideUpdateFunction(): (ManageAccountModel, ManageAccountEvent) -> Next<ManageAccountModel, ManageAccountEffect> =
        ::update
}
