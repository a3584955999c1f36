/*
 * Handles the effects of the link-account-sites flow with one reactive transformer that performs
 * the link request and three navigation callbacks. The transformer turns each LinkAccount effect
 * into exactly one LinkAccountFinished.Success or LinkAccountFinished.Error. Each navigation
 * callback replaces the fragment in Id.container using the same four animations. It then pushes
 * that entry onto the back stack under the fragment's class simple name.
 */
package com.galtetia.myresource.account.link.sites.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.account.link.number.domain.LinkAccountNumberModel
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberFragment
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.LinkAccountRequestBody
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import com.galtetia.myresource.R.anim as Anims
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.account.link.sites.domain.LinkAccountResult2 as LinkAccountFinished
import com.galtetia.myresource.account.link.sites.domain.ShowLinkAccountNumber as ShowAccountNumber

/**
 * flatMap handles each effect independently, so several can run at once and their results may
 * arrive in any order. onErrorReturn sits on each inner chain, so an error from the token store,
 * the API call or the refresh ends only that effect, with Error, and the outer stream keeps
 * running.
 */
internal fun linkAccountHandler(
    tokensStore: TokensStore,
    userStore: UserStore,
    mrApiClient: MrApiClient,
): (Observable<LinkAccount>) -> Observable<LinkAccountSitesEvent> = { effects ->
    effects.flatMap { effect ->
        tokensStore.get()
            .toObservable()
            .flatMap { tokensResult ->
                when (tokensResult) {
                    is Result.Error -> Observable.just(LinkAccountFinished.Error)
                    is Result.Success -> mrApiClient.linkAccount(
                        bearer(tokensResult.data.idToken.jwt),
                        LinkAccountRequestBody(
                            effect.addressAccount.accountNumber ?: "",
                            effect.addressAccount.site.siteAddressHash,
                        ),
                    )
                        .toObservable()
                        .flatMap { response ->
                            if (response.isSuccessful()) {
                                // Refresh tokens and user before reporting success
                                val tokensAndUserZip = Singles.zip(
                                    tokensStore.get(true),
                                    userStore.get(true),
                                ) { _, _ -> Result.Success(Unit) }
                                // The zip combiner ignores both refreshed values, so Success
                                // follows once both Singles emit, whatever Result they hold. If
                                // either Single errors, onErrorReturn turns the outcome into
                                // Error.
                                tokensAndUserZip.map { LinkAccountFinished.Success }
                                    .toObservable()
                            } else {
                                Observable.just(LinkAccountFinished.Error)
                            }
                        }
                }
            }
            .onErrorReturn { LinkAccountFinished.Error }
    }
}

/**
 * The TalneVikLoading value is never read, and a null fragmentManager makes the call do nothing.
 */
internal fun showDashboardHandler(fragmentManager: FragmentManager?): (TalneVikLoading) -> Unit = {
    fragmentManager?.apply {
        // Popping the earlier dashboard entry, and everything above it, synchronously before
        // pushing keeps repeated calls from stacking dashboards. If no such entry exists, nothing
        // is popped.
        popBackStackImmediate(
            DashboardFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        val ft = beginTransaction()
        ft.setCustomAnimations(
            Anims.enter,
            Anims.exit,
            Anims.pop_enter,
            Anims.pop_exit,
        )
        ft.replace(
            Id.container,
            DashboardFragment.newInstance(),
        )
        ft.addToBackStack(DashboardFragment::class.simpleName)
        ft.commit()
    }
}

internal fun showLinkAccountNumberHandler(fragmentManager: FragmentManager?): (ShowAccountNumber) -> Unit = {
    fragmentManager?.apply {
        val ft = beginTransaction()
        ft.setCustomAnimations(
            Anims.enter,
            Anims.exit,
            Anims.pop_enter,
            Anims.pop_exit,
        )
        // No pop happens first, so this screen stacks on top. The previous screen converts by
        // name, so MANAGE_ACCOUNT becomes LinkAccountNumberModel.PreviousScreen.MANAGE_ACCOUNT,
        // and valueOf throws IllegalArgumentException for an unmatched string.
        ft.replace(
            Id.container,
            LinkAccountNumberFragment.newInstance(
                it.address,
                LinkAccountNumberModel.PreviousScreen.valueOf(it.previousScreen.toString()),
            ),
        )
        ft.addToBackStack(LinkAccountNumberFragment::class.simpleName)
        ft.commit()
    }
}

/**
 * Follows showDashboardHandler's pop-then-replace steps for ManageAccountFragment, and the
 * TalneVikFailure value is never read.
 */
internal fun showManageAccountHandler(fragmentManager: FragmentManager?): (TalneVikFailure) -> Unit = {
    fragmentManager?.apply {
        popBackStackImmediate(
            ManageAccountFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        val ft = beginTransaction()
        ft.setCustomAnimations(
            Anims.enter,
            Anims.exit,
            Anims.pop_enter,
            Anims.pop_exit,
        )
        ft.replace(
            Id.container,
            ManageAccountFragment.newInstance(),
        )
        ft.addToBackStack(ManageAccountFragment::class.simpleName)
        ft.commit()
    }
}
