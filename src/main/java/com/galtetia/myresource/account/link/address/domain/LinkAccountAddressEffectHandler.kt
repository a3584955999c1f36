/*
 * Handles the effects of the flow that links an account by address. The stream handlers take a
 * stream of effect objects and return a stream of result events. Most of them get tokens from
 * TokensStore, call MrApiClient and turn the Retrofit responses into results with the private
 * helpers. The Unit handlers swap fragments in R.id.container through a FragmentManager that may
 * be null. Each stream handler uses flatMap per effect, so effects that overlap can finish out of
 * order. Errors inside each inner chain become a failure or empty result, so the effect stream
 * itself is not ended by them.
 */
package com.galtetia.myresource.account.link.address.domain

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.account.link.number.domain.LinkAccountNumberModel
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberFragment
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesModel
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesFragment
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.AddressAccount
import com.galtetia.myresource.common.data.api.mr.model.Address as ApiAddress
import com.galtetia.myresource.common.data.api.mr.model.request.LinkAccountRequestBody
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.customerSupportUrl
import com.galtetia.myresource.common.domain.externalNavigationModule
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.ui.MainActivity
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import timber.log.Timber
import com.galtetia.myresource.account.link.address.domain.LinkAccountEvent as LinkAddressResult

/**
 * Puts the tokens in the URL fragment. If the URL already has a '#', the tokens are joined with
 * '&'; if not, they start a new fragment with '#'. For example, "support#tab=1" becomes
 * "support#tab=1&access_token=…&id_token=…&expires_in=…", while "support" becomes
 * "support#access_token=…". The values are appended as they are, with no URL encoding.
 */
private fun appendTokensToUrl(url: String, tokens: Tokens): String {
    val delimiter = if (url.contains("#")) "&" else "#"
    return "$url${delimiter}access_token=${tokens.accessToken.value}&id_token=${tokens.idToken.jwt}&expires_in=${tokens.expiresIn}"
}

/**
 * Gives Success only when the response is successful and its body has non-null data; otherwise it
 * gives Empty. A successful response with an empty list still gives Success, with two empty lists.
 * The OPEN accounts are split by hasSummaryRouting, so each one lands in exactly one list. For
 * example, A (OPEN, no routing), B (OPEN, routing) and C (CLOSED) give direct [A] and summary [B].
 */
private fun toAddressAccountsResult(
    address: Address,
    response: Response<Wrapper<List<AddressAccount>>>
): AddressCheckResult {
    val addressAccounts = response.body()?.data
    return if (addressAccounts != null && response.isSuccessful) {
        // The status must match the exact, case-sensitive string "OPEN". Accounts with any other
        // status are dropped from both lists.
        val openAccounts = addressAccounts.filter { it.accountStatus == "OPEN" }
        val directBilledAddressAccounts = openAccounts
            .filter { !it.hasSummaryRouting }
            .map { it.toDomainAddressAccount() }
        val summaryRoutedAddressAccount = openAccounts
            .filter { it.hasSummaryRouting }
            .map { it.toDomainAddressAccount() }
        AddressCheckResult.Success(address, directBilledAddressAccounts, summaryRoutedAddressAccount)
    } else AddressCheckResult.Empty
}

/**
 * Uses only the first address the API returns. A failed status, a null body or data, or an empty
 * list all give Unchanged rather than an error.
 */
private fun Response<Wrapper<List<ApiAddress>>>.toAddressResult(): AddressResult {
    val addressWrapper = body()?.data?.firstOrNull()

    return if (addressWrapper != null && isSuccessful) {
        AddressResult.Success(addressWrapper.toDomainAddress())
    } else {
        AddressResult.Unchanged
    }
}

/**
 * A function used to handle the functionality necessary when a [CheckAddressAccounts] event occurs.
 */
fun checkAddressAccountsHandler(
    tokensStore: TokensStore,
    mrApiClient: MrApiClient
): (Observable<CheckAddressAccounts>) -> Observable<LinkAddressResult> =
    { effects ->
        effects.flatMap { effect ->
            tokensStore.get()
                .toObservable()
                .flatMap { tokenResult ->
                    when (tokenResult) {
                        is Result.Error -> Observable.just(
                            LinkAccountResultEvent.LinkAccountFailure
                        )

                        is Result.Success -> effect.address
                            .id
                            ?.let { addressId ->
                                mrApiClient.getAddressAccounts(bearer(tokenResult.data.idToken.jwt), addressId)
                                    .map { toAddressAccountsResult(effect.address, it) }
                                    .onErrorReturn {
                                        // A failed accounts request or conversion is logged and
                                        // turned into Empty, so it still yields a result event.
                                        Timber.e(it)
                                        AddressCheckResult.Empty
                                    }
                                    .toObservable()
                            }
                    }
                }.onErrorReturn {
                    // This outer catch covers errors from tokensStore.get() and the token branch,
                    // and also turns them into a logged Empty result.
                    Timber.e(it)
                    AddressCheckResult.Empty
                }
        }
    }

/**
 * A function used to handle the functionality necessary when an [CheckAddress] event occurs.
 */
fun checkAddressHandler(mrApiClient: MrApiClient): (Observable<CheckAddress>) -> Observable<LinkAddressResult> =
    { effects ->
        effects.flatMap { effect ->
            mrApiClient.checkAddress(
                address1 = effect.address,
                city = effect.city,
                state = effect.state,
                zipCode = effect.zipCode,
                mailability = "false"
            ).map { it.toAddressResult() }.onErrorReturn { AddressResult.Unchanged }.toObservable()
        }
    }

/**
 * A function used to handle the functionality necessary when an [LinkAccountRequested] event occurs.
 */
fun linkAccountHandler(
    tokensStore: TokensStore,
    userStore: UserStore,
    mrApiClient: MrApiClient
): (Observable<LinkAccountRequested>) -> Observable<LinkAddressResult> =
    { effects ->
        effects.flatMap { effect ->
            tokensStore.get()
                .toObservable()
                .flatMap { tokenResult ->
                    when (tokenResult) {
                        is Result.Error -> Observable.just(LinkAccountResultEvent.LinkAccountFailure)
                        is Result.Success -> mrApiClient.linkAccount(
                            bearer(tokenResult.data.idToken.jwt),
                            LinkAccountRequestBody(
                                effect.accountNumber,
                                effect.addressId
                            )
                        ).toObservable()
                            .flatMap {
                                // Only a successful HTTP status leads to a refresh. A non-2xx
                                // reply maps straight to LinkAccountFailure without raising an
                                // error.
                                if (it.isSuccessful) {
                                    // After a successful link, tokens and user are both fetched
                                    // again with get(true). zip waits for both, then drops their
                                    // values, so even a Result.Error from either still counts as
                                    // success. Only an error signal from either Single turns into
                                    // a failure, through the onErrorReturn below.
                                    Single.zip(tokensStore.get(true), userStore.get(true))
                                    { _, _ -> Result.Success(Unit) }
                                        .map {
                                            LinkAccountResultEvent.LinkAccountSuccess
                                        }.toObservable()
                                } else Observable.just(LinkAccountResultEvent.LinkAccountFailure)
                            }
                    }
                }.onErrorReturn {
                    // Any error anywhere in this effect's chain becomes LinkAccountFailure. This
                    // includes the token lookup, the linkAccount call and the refresh.
                    LinkAccountResultEvent.LinkAccountFailure
                }
        }
    }

/**
 * A function used to handle the functionality necessary when an [ShowContactUs] event occurs.,
 */
fun showContactUsHandler(
    activity: MainActivity?,
    configurationStore: ConfigurationStore,
    tokensStore: TokensStore,
): (Observable<ShowContactUs>) -> Observable<LinkAddressResult> =
    { effects ->
        effects.flatMap {
            // Runs the configuration lookup and the token lookup together. The when block below
            // needs both results, because the support URL comes from the configuration and the
            // tokens are appended to it.
            Single.zip(configurationStore.get(), tokensStore.get()) { configurationResult, tokensResult ->
                when {
                    // If either lookup returns Result.Error, the result is ConfirmedOutcome and no
                    // browser is opened.
                    configurationResult is Result.Error -> LinkAddressOutcome.ConfirmedOutcome
                    tokensResult is Result.Error -> LinkAddressOutcome.ConfirmedOutcome
                    configurationResult is Result.Success && tokensResult is Result.Success -> {
                        // The customer support URL from the external navigation module gets the
                        // current tokens added by appendTokensToUrl.
                        val externalNavigationModuleResult = appendTokensToUrl(
                            configurationResult.data.externalNavigationModule.customerSupportUrl,
                            tokensResult.data
                        )
                        // With no activity, nothing opens and the result is ConfirmedOutcome.
                        // DismissedOutcome is returned only after startActivity has been called.
                        activity?.let {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalNavigationModuleResult))
                            // Browser.EXTRA_APPLICATION_ID set to the app's package name tells the
                            // browser which app sent the VIEW intent.
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, it.packageName)
                            it.startActivity(intent)
                            LinkAddressOutcome.DismissedOutcome
                        } ?: LinkAddressOutcome.ConfirmedOutcome
                    }

                    else -> throw IllegalStateException("condition not valid")
                }
            }.toObservable()
        }
    }

/**
 * A function used to handle the functionality necessary when an [ShowDashboard] event occurs.,
 */
fun showDashboardHandler(fragmentManager: FragmentManager?): (ShowDashboard) -> Unit =
    {
        fragmentManager?.let {
            // Inclusively pops any back stack entry named after DashboardFragment, plus everything
            // above it, before pushing a new one. Repeated calls therefore never stack two
            // Dashboard entries under that name.
            it.popBackStack(
                DashboardFragment::class.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // The replace is added to the back stack under DashboardFragment's simple name. That
            // name is what the inclusive pop above looks for on later calls.
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                .replace(
                    R.id.container,
                    DashboardFragment.newInstance()
                )
                .addToBackStack(DashboardFragment::class.simpleName)
                .commit()
        }
    }

/**
 * A function used to handle the functionality necessary when an [ShowLinkAccountNumber] event occurs.,
 */
fun showLinkAccountNumberHandler(fragmentManager: FragmentManager?): (ShowLinkAccountNumber) -> Unit =
    { effect ->
        fragmentManager?.let {
            // Unlike the dashboard and manage-account handlers, there is no pop first, so each
            // call adds another back stack entry. previousScreen is turned into
            // LinkAccountNumberModel.PreviousScreen by its name. valueOf throws
            // IllegalArgumentException if no constant has that name.
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                .replace(
                    R.id.container,
                    LinkAccountNumberFragment.newInstance(
                        effect.address,
                        LinkAccountNumberModel.PreviousScreen.valueOf(effect.previousScreen.toString())
                    )
                )
                .addToBackStack(LinkAccountNumberFragment::class.simpleName)
                .commit()
        }
    }

/**
 * A function used to handle the functionality necessary when an [ShowLinkAccountSites] event occurs.,
 */
fun showLinkAccountSitesHandler(fragmentManager: FragmentManager?): (ShowLinkAccountSites) -> Unit =
    { effect ->
        fragmentManager?.let {
            // Passes the summary-routed accounts before the direct-billed ones, the order
            // LinkAccountSitesFragment.newInstance takes them in. previousScreen is turned into
            // LinkAccountSitesModel.PreviousScreen by its name, and valueOf throws
            // IllegalArgumentException for a name it does not know.
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                .replace(
                    R.id.container,
                    LinkAccountSitesFragment.newInstance(
                        effect.address,
                        effect.summaryRoutedAddressAccount,
                        effect.directBilledAddressAccount,
                        LinkAccountSitesModel.PreviousScreen.valueOf(effect.previousScreen.toString())
                    )
                )
                .addToBackStack(LinkAccountNumberFragment::class.simpleName)
                .commit()
        }
    }

/**
 * A function used to handle the functionality necessary when an [ShowManageAccount] event occurs.,
 */
fun showManageAccountHandler(fragmentManager: FragmentManager?): (ShowManageAccount) -> Unit =
    {
        fragmentManager?.let {
            // Inclusively pops any existing ManageAccountFragment entry and the entries above it,
            // so only one entry with that name stays on the back stack.
            it.popBackStack(
                ManageAccountFragment::class.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // The transaction is recorded under ManageAccountFragment's simple name, which lets
            // the pop above find it on the next call.
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                .replace(
                    R.id.container,
                    ManageAccountFragment.newInstance()
                )
                .addToBackStack(ManageAccountFragment::class.simpleName)
                .commit()
        }
    }
