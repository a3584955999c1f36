/*
 * Builds the dashboard's effect handlers as top-level functions: stream handlers turn an
 * Observable of actions into DashboardEvent results, and consumer handlers perform one side effect
 * per action. The load path reads the user, then the current account when the user is linked, and
 * then, for payable accounts of owners only, zips auto-pay and obligations into the loaded result.
 * Stream handlers map failures to idle, dismissed or error values, so a failed load does not end
 * the action stream. Other handlers push events into a shared main subject, replace the fragment
 * in R.id.container, open a browser, or send person data to Apptentive.
 */
package com.galtetia.myresource.dashboard.domain

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.fragment.app.FragmentManager
import apptentive.com.android.feedback.Apptentive
import com.galtetia.myresource.R
import com.galtetia.myresource.account.change.domain.ChangeAccountModel
import com.galtetia.myresource.account.change.ui.ChangeAccountFragment
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragment
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.Preferences
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ExternalPage
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.Obligations
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PaymentRule
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.additionalResourcesUrl
import com.galtetia.myresource.common.domain.colaHolidayScheduleUrl
import com.galtetia.myresource.common.domain.customerSupportUrl
import com.galtetia.myresource.common.domain.externalNavigationModule
import com.galtetia.myresource.common.domain.faqUrl
import com.galtetia.myresource.common.domain.holidayScheduleUrl
import com.galtetia.myresource.common.domain.orderOtherServicesUrl
import com.galtetia.myresource.common.domain.paymentActivityUrl
import com.galtetia.myresource.common.domain.privacyPolicyUrl
import com.galtetia.myresource.common.domain.servicesUrl
import com.galtetia.myresource.common.domain.termsOfUseUrl
import com.galtetia.myresource.common.ui.prepareAppUrl
import com.galtetia.myresource.main.domain.AccountChanged
import com.galtetia.myresource.main.domain.UpdateNotificationsBadgeRequested
import com.galtetia.myresource.main.domain.UserNameChanged
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragment
import com.galtetia.myresource.services.ui.ServicesFragment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.Subject
import java.math.BigDecimal
import timber.log.Timber
import com.galtetia.myresource.dashboard.domain.DashboardErrorState as ShowLinkAccount
import com.galtetia.myresource.dashboard.domain.DashboardRefreshState as PickupScheduleRefreshState
/**
 * Forwards the new notifications count from the action to the main screen as an
 * UpdateNotificationsBadgeRequested event.
 */
fun updateNotificationsBadgeHandler(mainEventSubject: Subject<Any>): (UpdateNotificationsBadge) -> Unit =
  { action -> mainEventSubject.onNext(UpdateNotificationsBadgeRequested(action.newNotifications)) }

/**
 * Returns the zipper used by Singles.zip, so the two results arrive together and are folded into a
 * copy of the already loaded dashboard.
 */
private fun zipAutoPayAndObligations(dashboardLoaded: LoadResult.SuccessResult): (Result<Boolean>, Result<Obligations>) -> LoadResult.SuccessResult {
  return { autoPayResult, obligationsResult ->
    val autoPay = if (autoPayResult is Result.Success) autoPayResult.data else false
    val autoPayError = autoPayResult is Result.Error
    // Payment is offered when there are open amounts, or else when the balance due is at least
    // one. For example, a balance of 0.50 gives false, 1.00 gives true, and a null balance counts
    // as zero and gives false.
    val showPayment = if (obligationsResult is Result.Success) {
      if (obligationsResult.data.hasOpenAmounts) true
      else (dashboardLoaded.currentAccount?.balanceDue
        ?: BigDecimal.ZERO) >= BigDecimal.ONE
    } else false
    // A failed obligations lookup leaves ableToPay false and sets ableToPayError, so the UI can
    // tell "nothing to pay" apart from "could not check".
    val showPaymentError = obligationsResult is Result.Error
    dashboardLoaded.copy(
      autoPay = autoPay,
      autoPayError = autoPayError,
      ableToPay = showPayment,
      ableToPayError = showPaymentError,
    )
  }
}

/**
 * Turns a user into a first load result, leaving every payment flag false for the later zip step
 * to fill.
 */
private fun getAccount(
  mainEventSubject: Subject<Any>,
  accountStore: AccountStore,
  user: User
): Single<LoadResult> {
  // Sends the user's full name to the main screen on each load, before the account is fetched,
  // whatever the account lookup returns.
  mainEventSubject.onNext(UserNameChanged("${user.firstName} ${user.lastName}"))
  Timber.i("nonOwner: ${user.role}")
  // Linked users get their sorted partial accounts plus the current account. Unlinked users get an
  // empty success with no current account, which still reaches the UI instead of becoming idle.
  return if (user.linked) {
    accountStore.getCurrent().flatMap { accountStoreResult ->
      when (accountStoreResult) {
        is Result.Success -> Single.just<LoadResult>(
          LoadResult.SuccessResult(
            user.sortedPartialAccounts, accountStoreResult.data, linked = true,
            nonOwner = user.nonOwner, autoPay = false, ableToPay = false, autoPayError = false, ableToPayError = false,
          )
        )
        is Result.Error -> Single.just<LoadResult>(LoadResult.IdleResult)
      }
    }
  } else Single.just(
    LoadResult.SuccessResult(
      emptyList(), null, linked = false,
      nonOwner = false, autoPay = false, ableToPay = false, autoPayError = false, ableToPayError = false,
    )
  )
}

/**
 * Each loading action starts a full reload. Because flatMap is used, results from reloads that run
 * at the same time are merged in the order they finish.
 */
fun loadDashboardHandler(
  userStore: UserStore,
  accountStore: AccountStore,
  paymentRuleStore: PaymentRuleStore,
  obligationsStore: ObligationsStore,
  mainSubject: Subject<Any>,
  scheduler: Scheduler
): (Observable<DashboardLoadingState>) -> Observable<DashboardEvent> =
  { actions ->
    actions.flatMap {
      // Failing to read the user ends in IdleResult, and the later step passes IdleResult through
      // unchanged.
      userStore.get()
        .flatMap { userResult ->
          when (userResult) {
            is Result.Success -> getAccount(mainSubject, accountStore, userResult.data)
            is Result.Error -> Single.just<LoadResult>(LoadResult.IdleResult)
          }
        }.flatMap { dashboardLoaded ->
          when (dashboardLoaded) {
            is LoadResult.IdleResult -> Single.just<LoadResult>(LoadResult.IdleResult)
            is LoadResult.SuccessResult -> {
              // Maps the payment rule to a plain on/off flag, keeping errors as Result.Error so
              // the zipper can set autoPayError.
              val autoPaySingle = paymentRuleStore.get()
                .map<Result<Boolean>> { itResult ->
                  when (itResult) {
                    is Result.Error -> Result.Error(itResult.throwable)
                    is Result.Success -> when (itResult.data) {
                      is PaymentRule.Disabled -> Result.Success(false)
                      is PaymentRule.Enabled -> Result.Success(true)
                    }
                  }
                }
                .subscribeOn(scheduler)
              // Both lookups are subscribed on the given scheduler, so zip can run them at the
              // same time and waits for both before emitting.
              val obligationsSingle = obligationsStore.get().subscribeOn(scheduler)
              val currentAccount = dashboardLoaded.currentAccount
              // Auto pay and open amounts are only loaded for payable accounts of owners
              if (currentAccount?.payment == true && !dashboardLoaded.nonOwner) {
                Singles.zip(
                  autoPaySingle,
                  obligationsSingle,
                  zipAutoPayAndObligations(dashboardLoaded)
                )
              } else {
                // Non-payable accounts, non-owners and unlinked users skip the payment lookups and
                // keep the false flags from getAccount.
                Single.just<LoadResult>(dashboardLoaded)
              }
            }
          }
        }.toObservable()
        .onErrorReturn {
          // Errors thrown anywhere in one reload are logged and become IdleResult inside this
          // inner stream, so the outer action stream stays alive for the next reload.
          Timber.e(it)
          LoadResult.IdleResult
        }
        .doOnNext {
          Timber.i("DashboardLoaded: $it")
        }
    }
  }

/**
 * For each empty-state action, reloads notifications and maps them to a CheckNotificationsResult.
 */
fun checkNotificationsHandler(
  notificationsStore: NotificationsStore
): (Observable<DashboardEmptyState>) -> Observable<DashboardEvent> =
  { result ->
    result.flatMap {
      // andThen subscribes to the notifications request only after the stored encrypted account id
      // has been cleared, so the request never runs before the clearing finishes.
      notificationsStore.clearEncryptedAccountId().andThen(notificationsStore.get(true))
        .map {
          when (it) {
            is Result.Error -> CheckNotificationsResult.Error
            is Result.Success -> CheckNotificationsResult.Success(it.data.notifications)
          }
        }.toObservable()
    }
  }

fun openExternalUrlHandler(context: Context?): (DashboardIntent) -> Unit = {
  // Fails whenever a context is present
  if (context != null) {
    throw NullPointerException()
  }
}

/**
 * Saves the paperless choice for the account in the action and emits Success or Dismissed.
 */
fun savePaperlessOptionHandler(
  tokensStore: TokensStore, accountStore: AccountStore,
  mrApiClient: MrApiClient
): (Observable<SavePaperlessOption>) -> Observable<DashboardEvent> =
  { actions ->
    actions.flatMap {
      // Without an id token nothing is sent and the result is Dismissed. Any error later in the
      // chain also ends as Dismissed.
      tokensStore.get().toObservable().flatMap { tokens ->
        when (tokens) {
          is Result.Error -> Observable.just<SavePaperlessResult>(SavePaperlessResult.Dismissed)
          is Result.Success -> toPaperlessOptionSaved(
            tokens.data.idToken.jwt,
            accountStore,
            mrApiClient,
            it.accountId.value,
            it.paperless
          )
        }
      }.onErrorReturn { SavePaperlessResult.Dismissed }
    }
  }

/**
 * Sends the preference with the id token as a bearer header, then refreshes the stored current
 * account before emitting the result.
 */
private fun toPaperlessOptionSaved(
  idToken: String,
  accountStore: AccountStore,
  mrApiClient: MrApiClient,
  accountId: String,
  paperless: Boolean
): Observable<SavePaperlessResult> = mrApiClient.savePreferences(bearer(idToken), accountId, Preferences(paperless))
  .map {
    // Only a successful response gives Success carrying the chosen value. Any other response gives
    // Dismissed.
    if (it.isSuccessful)
      SavePaperlessResult.Success(paperless)
    else SavePaperlessResult.Dismissed
  }.flatMap {
    // The account is set as current and read again even when the save was dismissed. The earlier
    // result is emitted only after that refresh completes.
    accountStore.setCurrent(AccountId(value = accountId))
      .andThen(accountStore.getCurrent(true))
      .map { _ -> it }
  }.toObservable()

/**
 * Passes the chosen account and its ableToPay flag to the main screen as AccountChanged.
 */
fun updateMainAccountHandler(eventSubject: Subject<Any>): (UpdateMainAccount) -> Unit =
  { action -> eventSubject.onNext(AccountChanged(action.account, action.ableToPay)) }

fun trackDashboardEffectHandler(): (DashboardSubState) -> Unit = {
  //NO-OP
}

/**
 * Each navigation handler below does nothing when the fragment manager is null. Otherwise it
 * replaces the content of R.id.container and adds the transaction to the back stack under the
 * fragment's simple class name, so Back returns to the dashboard.
 */
fun showChangeAccountHandler(fragmentManager: FragmentManager?): (ShowChangeAccount) -> Unit =
  {
    if (fragmentManager != null) {
      // The enter, exit, pop-enter and pop-exit animations are set before replace so that they
      // apply to this transaction.
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.anim.enter, R.anim.exit,
          R.anim.pop_enter, R.anim.pop_exit
        )
        .replace(
          R.id.container,
          ChangeAccountFragment.newInstance(
            ChangeAccountModel.PreviousScreen.DASHBOARD
          )
        )
        .addToBackStack(ChangeAccountFragment::class.simpleName)
        .commit()
    }
  }

/**
 * Opens the address step of account linking, telling it that it was opened from the dashboard.
 */
fun showLinkAccountHandler(fragmentManager: FragmentManager?): (ShowLinkAccount) -> Unit =
  {
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.anim.enter, R.anim.exit,
          R.anim.pop_enter, R.anim.pop_exit
        )
        .replace(R.id.container, LinkAccountAddressFragment.newInstance(LinkAccountAddressModel.PreviousScreen.DASHBOARD))
        .addToBackStack(LinkAccountAddressFragment::class.simpleName)
        .commit()
    }
  }

fun showManageAccountHandler(fragmentManager: FragmentManager?): (ShowManageAccount) -> Unit =
  {
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.anim.enter, R.anim.exit,
          R.anim.pop_enter, R.anim.pop_exit
        )
        .replace(R.id.container, ManageAccountFragment.newInstance())
        .addToBackStack(ManageAccountFragment::class.simpleName)
        .commit()
    }
  }

/**
 * Unlike the account screens, the services, payment and pickup screens use the slide_in and
 * slide_out resources for both the forward and the back animations.
 */
fun showServicesHandler(fragmentManager: FragmentManager?): () -> Unit =
  {
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.drawable.slide_in,
          R.drawable.slide_out,
          R.drawable.slide_in,
          R.drawable.slide_out
        )
        .replace(
          R.id.container,
          ServicesFragment.newInstance()
        )
        .addToBackStack(ServicesFragment::class.simpleName)
        .commit()
    }
  }

/**
 * Opens bill pay for the account id carried by the request.
 */
fun showPaymentHandler(fragmentManager: FragmentManager?): (ShowDialogRequest) -> Unit =
  {
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.drawable.slide_in,
          R.drawable.slide_out,
          R.drawable.slide_in,
          R.drawable.slide_out
        )
        .replace(
          R.id.container,
          BillPayFragment.newInstance(it.accountId)
        )
        .addToBackStack(BillPayFragment::class.simpleName)
        .commit()
    }
  }

fun showPickupScheduleHandler(fragmentManager: FragmentManager?): (PickupScheduleRefreshState) -> Unit =
  {
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.drawable.slide_in,
          R.drawable.slide_out,
          R.drawable.slide_in,
          R.drawable.slide_out
        )
        .replace(
          R.id.container,
          PickupScheduleFragment.newInstance()
        )
        .addToBackStack(PickupScheduleFragment::class.simpleName)
        .commit()
    }
  }

fun showAutoPayHandler(fragmentManager: FragmentManager?): (OpenPageRequest) -> Unit =
  {
    if (fragmentManager != null) {
      fragmentManager.beginTransaction()
        .setCustomAnimations(
          R.anim.enter, R.anim.exit,
          R.anim.pop_enter, R.anim.pop_exit
        )
        .replace(
          R.id.container,
          AutoPayFragment()
        )
        .addToBackStack(AutoPayFragment::class.simpleName)
        .commit()
    }
  }

/**
 * For each request, reads configuration and tokens together, builds the page URL and opens it in a
 * browser. It emits the resulting DataState.
 */
fun showScreenHandler(
  activity: MainActivity?, configurationStore: ConfigurationStore, tokensStore: TokensStore
): (Observable<ShowExternalPage>) -> Observable<DashboardEvent> =
  { actions ->
    actions.flatMap { showExternalPage ->
      Single.zip(configurationStore.get(),
        tokensStore.get()) { configurationResult, tokenResult ->
        var extNavigationState : DataState = DataState.Loading
        // If either read failed, no URL is built and Loading is emitted.
        if( configurationResult is Result.Error ||
          tokenResult is Result.Error) {
          extNavigationState
        } else{
          // The check never fails after the test above. It lets both results be smart-cast to
          // Success.
          check(configurationResult is Result.Success &&
            tokenResult is Result.Success) { "condition not valid" }
          val configuration = configurationResult.data
          val tokens = tokenResult.data

          val currentAccount = showExternalPage.currentAccount
          val externalNavigationModule = configuration.externalNavigationModule

          // For accounts with cola set, the holiday schedule uses its own configured URL, and
          // services and customer support use URLs stored on the account. All other pages, and
          // accounts without cola, go through prepareAppUrl with the tokens and the account.
          val url = when (showExternalPage.externalPage) {
            ExternalPage.HOLIDAY_SCHEDULE -> if (currentAccount?.cola == true) {
              externalNavigationModule.colaHolidayScheduleUrl
            } else {
              prepareAppUrl(
                externalNavigationModule.holidayScheduleUrl,
                tokens, currentAccount
              )
            }
            ExternalPage.PAYMENT_ACTIVITY -> prepareAppUrl(
              externalNavigationModule.paymentActivityUrl, tokens, currentAccount
            )
            ExternalPage.SERVICES -> {
              if (currentAccount?.cola == true) {
                currentAccount.servicesUrl
              } else {
                prepareAppUrl(
                  externalNavigationModule.servicesUrl,
                  tokens, currentAccount
                )
              }
            }
            ExternalPage.CUSTOMER_SUPPORT -> {
              if (currentAccount?.cola == true) {
                currentAccount.customerServiceUrl
              } else {
                prepareAppUrl(
                  externalNavigationModule.customerSupportUrl,
                  tokens, currentAccount
                )
              }
            }
            ExternalPage.ADDITIONAL_RESOURCES -> prepareAppUrl(
              externalNavigationModule.additionalResourcesUrl,
              tokens, currentAccount
            )
            ExternalPage.ORDER_OTHER_SERVICES -> prepareAppUrl(
              externalNavigationModule.orderOtherServicesUrl,
              tokens, currentAccount
            )
            ExternalPage.FAQ -> prepareAppUrl(
              externalNavigationModule.faqUrl, tokens, currentAccount
            )
            ExternalPage.TERMS_OF_SERVICE -> prepareAppUrl(
              externalNavigationModule.termsOfUseUrl, tokens, currentAccount
            )
            ExternalPage.PRIVACY_POLICY -> prepareAppUrl(
              externalNavigationModule.privacyPolicyUrl, tokens, currentAccount
            )
          }
          // With a null activity nothing is opened and Loading is emitted.
          if (activity != null) {
            try {
              val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
              // Passing the package name lets the browser reuse the window it opened earlier for
              // this app instead of opening a new one each time.
              intent.putExtra(Browser.EXTRA_APPLICATION_ID, activity.packageName)
              activity.startActivity(intent)
              // Idle is set only after the browser starts. When no browser is installed the
              // exception is swallowed and Loading is emitted.
              extNavigationState = DataState.Idle
            } catch (e: ActivityNotFoundException) {
              //if there is no Browser App available we don't need to do anything
            }
          }
          extNavigationState
        }
      }.toObservable()
    }
  }

/**
 * Sends account details to Apptentive only when an account is present. Id, city and zip are added
 * only when present, while the auto-pay and paperless values are always sent for a present
 * account.
 */
fun trackPersonDataHandler(): (TrackPersonData) -> Unit =
  {
    it.account?.let { currentAccount ->
      currentAccount.id?.let { id -> Apptentive.addCustomPersonData("Account Number", id.value) }
      currentAccount.address?.city?.let { city -> Apptentive.addCustomPersonData("City", city) }
      currentAccount.address?.zipCode?.let { zip -> Apptentive.addCustomPersonData("Zip Code", zip) }
      Apptentive.addCustomPersonData("Auto Pay", it.autoPay)
      Apptentive.addCustomPersonData("Paperless", currentAccount.paperless)
    }
  }
