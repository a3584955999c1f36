/*
 * Holds the side effects of the link-account-number loop. linkAccountHandler turns each link
 * request into a LinkAccountCompleted event. It reads the stored tokens and calls the link API
 * with the id token as bearer. After a successful call it refreshes tokens and user together
 * before reporting success. The two navigation consumers clear the back stack down to their target
 * screen, then show a fresh instance of it in the main container.
 */
package com.galtetia.myresource.account.link.number.domain

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.galtetia.myresource.R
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
import com.galtetia.myresource.account.link.number.domain.AccountNumberEvent as LinkAccountNumberEvent

fun linkAccountHandler(
    tokensStore: TokensStore,
    userStore: UserStore,
    mrApiClient: MrApiClient,
): (Observable<LinkAccountEffect>) -> Observable<LinkAccountNumberEvent> = { effects ->
    effects.flatMap { effect ->
        tokensStore
            .get()
            .toObservable()
            .flatMap { result ->
                when (result) {
                    is Result.Error -> Observable.just(LinkAccountCompleted.Failed)
                    is Result.Success -> {
                        // the invoice number is sent without its first four characters
                        val validInvoiceNumber =
                            if (effect.invoiceNumber != null && effect.invoiceNumber.length >= 5) {
                                // For example "ABCD12345" becomes "12345". A null invoice number,
                                // or one shorter than five characters, is sent as null.
                                effect.invoiceNumber.substring(4)
                            } else null
                        // The account id drops its first two characters, for example "AB123"
                        // becomes "123". A shorter string makes substring throw, and onErrorReturn
                        // below turns that into Failed.
                        mrApiClient.linkAccount(
                            bearer(result.data.idToken.jwt),
                            LinkAccountRequestBody(
                                accountId = effect.accountNumber.substring(2),
                                addressHash = effect.addressId,
                                invoiceNumber = validInvoiceNumber,
                            ),
                        )
                            .toObservable()
                            .flatMap { response ->
                                if (response.isSuccessful)
                                    // Both refreshes run together, and Succeeded is emitted only
                                    // after both finish. Their results are discarded, so an Error
                                    // value from either still counts as success, while a thrown
                                    // error becomes Failed. An unsuccessful response whose error
                                    // body contains "InvalidAddress" maps to InvoiceRequired, and
                                    // any other failure maps to Failed.
                                    Singles.zip(
                                        tokensStore.get(refresh = true),
                                        userStore.get(refresh = true)
                                    ) { _, _ -> Result.Success(Unit) }
                                        .map { LinkAccountCompleted.Succeeded }
                                        .toObservable()
                                else Observable.just(
                                    if (response.errorBody()?.string()
                                            ?.contains("InvalidAddress") == true
                                    )
                                        LinkAccountCompleted.InvoiceRequired else LinkAccountCompleted.Failed
                                )
                            }
                    }
                }
            }
            .onErrorReturn {
                // This catches errors from the token read, the API call and the refreshes. It sits
                // inside the outer flatMap, so one failed effect yields Failed without ending the
                // effects stream for later requests.
                LinkAccountCompleted.Failed
            }
    }
}


/**
 * This runs on LinkNumberSuccess. A null manager makes it a no-op.
 */
fun showDashboardHandler(
    fragmentManager: FragmentManager?,
): (LinkNumberSuccess) -> Unit {
    return {
        // The inclusive pop removes any earlier dashboard entry and everything above it, so
        // repeated successes do not stack duplicate dashboards.
        fragmentManager?.popBackStack(
            DashboardFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        fragmentManager?.commit {
            setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            replace(
                R.id.container,
                DashboardFragment.newInstance()
            )
            // The entry name matches the name used in the pop above, so the next call can find and
            // clear this entry.
            addToBackStack(DashboardFragment::class.simpleName)
        }
    }
}

/**
 * This mirrors showDashboardHandler for LinkNumberFailure, but with ManageAccountFragment as the
 * target. It also does nothing when the manager is null.
 */
fun showManageAccountHandler(fragmentManager: FragmentManager?): (LinkNumberFailure) -> Unit {
    return {
        // The inclusive pop clears any earlier manage-account entry and what lies above it before
        // the new one is added.
        fragmentManager?.popBackStack(
            ManageAccountFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        fragmentManager?.commit {
            setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            replace(
                R.id.container,
                ManageAccountFragment.newInstance()
            )
            // The name is the same as in the pop, so a later failure replaces this entry instead
            // of stacking another.
            addToBackStack(ManageAccountFragment::class.simpleName)
        }
    }
}
