/*
 * Supplies the effect handlers for the manage-account screen: three RxJava transformers turn
 * effect streams into ManageAccountEvent streams through UserStore or AccountStore, and the rest
 * are consumers that navigate. Each navigation consumer swaps the fragment in id.container and
 * pushes a back-stack entry named after the destination class, doing nothing when its
 * FragmentManager is null. The manage-locations consumer instead resolves a URL inside the view
 * lifecycle's coroutine scope and opens it externally. Handlers share no state beyond the injected
 * stores and managers.
 */
package com.galtetia.myresource.account.manage.domain

import io.reactivex.Observable
import io.reactivex.Single
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.galtetia.myresource.account.billing.ui.BillingInfoFragment
import com.galtetia.myresource.account.change.domain.ChangeAccountModel
import com.galtetia.myresource.account.change.ui.ChangeAccountFragment
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragment
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.AppUrls
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.ui.openExternalUrl
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import com.galtetia.myresource.users.manage.ui.ManageContactsFragment
import kotlinx.coroutines.launch
import com.galtetia.myresource.R.anim
import com.galtetia.myresource.R.id
import com.galtetia.myresource.account.manage.domain.RefreshAccountEffect as RemoveAccountEffect
import com.galtetia.myresource.account.manage.domain.SaveAccountEffect as SetDefaultAccountEffect
import com.galtetia.myresource.account.manage.domain.UsersResult as RemoveAccountFinished

/**
 * Each LoadAccountDetails runs both lookups and emits one event; only when both are Success does
 * it emit AccountsEvent.Success with the user's sortedPartialAccounts and the current account.
 * flatMap lets overlapping loads run at once, so their events may arrive in any order.
 */
fun loadAccountDetailsHandler(
	userStore: UserStore,
	accountStore: AccountStore
): (Observable<LoadAccountDetails>) -> Observable<ManageAccountEvent> =
	{ effects ->
		effects
			.flatMap {
				// zip waits for both Singles to emit before combining them.
				val userResult = userStore.get()
				val accountResult = accountStore.getCurrent()
				// A failure of either lookup falls back to the initial state
				val zipped = Single.zip(userResult, accountResult) { t, u ->
					when (t) {
						is Result.Error -> AccountsEvent.Initial
						is Result.Success -> when (u) {
							is Result.Error -> AccountsEvent.Initial
							is Result.Success -> AccountsEvent.Success(t.data.sortedPartialAccounts, u.data)
						}
					}
				}
				// onErrorReturn catches a thrown error, as distinct from a Result.Error, so one
				// failed load cannot terminate the outer stream.
				zipped.onErrorReturn { AccountsEvent.Initial }.toObservable()
			}
	}

fun removeAccountHandler(accountStore: AccountStore): (Observable<RemoveAccountEffect>) -> Observable<ManageAccountEvent> =
	{ effects
		->
		effects
			.flatMap { effect ->
				val id = effect.account.id
				// An account without an id is reported as RemoveAccountFinished.UsersFailed without
				// calling the store.
				id?.let {
					// Result.Error maps to UsersFailed and Success to UsersLoaded, so each effect
					// with an id yields exactly one event.
					accountStore
						.remove(it)
						.map { result ->
							when (result) {
								is Result.Error -> RemoveAccountFinished.UsersFailed
								is Result.Success -> RemoveAccountFinished.UsersLoaded
							}
						}
						.toObservable()
				} ?: Observable.just<RemoveAccountFinished>(
					RemoveAccountFinished.UsersFailed
				)
			}
	}

/**
 * Expects the effect's account to carry an id, since the !! throws on null and errors the returned
 * stream. Success emits AccountResult.Resolved with the same account; Error emits
 * AccountResult.Pending.
 */
fun setDefaultAccountHandler(accountStore: AccountStore): (Observable<SetDefaultAccountEffect>) -> Observable<ManageAccountEvent> =
	{ effects
		->
		effects
			.flatMap { effect ->
				accountStore
					.setDefault(effect.account.id!!)
					.map { result ->
						when (result) {
							is Result.Error -> AccountResult.Pending
							is Result.Success -> AccountResult.Resolved(
								effect.account
							)
						}
					}
					.toObservable()
			}
	}

/**
 * Opens ChangeAccountFragment told that its previous screen is MANAGE_ACCOUNT; the back-stack
 * entry lets back navigation return here.
 */
fun showChangeAccountHandler(
	fragmentManager: FragmentManager?
): (ShowChangeAccount) -> Unit =
	{ effect ->
		fragmentManager?.let {
			// The first two animations play on this transaction, the pop pair when the entry is
			// popped.
			fragmentManager
				.beginTransaction()
				.setCustomAnimations(
					anim.enter,
					anim.exit,
					anim.pop_enter,
					anim.pop_exit
				)
				.replace(
					id.container,
					ChangeAccountFragment.newInstance(ChangeAccountModel.PreviousScreen.MANAGE_ACCOUNT)
				)
				.addToBackStack(ChangeAccountFragment::class.simpleName)
				.commit()
		}
	}

/**
 * Same transaction shape as the change-account handler, opening LinkAccountAddressFragment with
 * MANAGE_ACCOUNT as its previous screen.
 */
fun showLinkAccountHandler(
	fragmentManager: FragmentManager?
): (ManageAccountEmpty) -> Unit =
	{ effect ->
		fragmentManager?.let {
			fragmentManager
				.beginTransaction()
				.setCustomAnimations(
					anim.enter,
					anim.exit,
					anim.pop_enter,
					anim.pop_exit
				)
				.replace(
					id.container,
					LinkAccountAddressFragment.newInstance(LinkAccountAddressModel.PreviousScreen.MANAGE_ACCOUNT)
				)
				.addToBackStack(LinkAccountAddressFragment::class.simpleName)
				.commit()
		}
	}

/**
 * Passes the effect's account into BillingInfoFragment so it opens on that account.
 */
fun showBillingInfoHandler(
	fragmentManager: FragmentManager?
): (ShowDialogEffect) -> Unit =
	{ effect ->
		fragmentManager?.let {
			fragmentManager
				.beginTransaction()
				.setCustomAnimations(
					anim.enter,
					anim.exit,
					anim.pop_enter,
					anim.pop_exit
				)
				.replace(
					id.container,
					BillingInfoFragment.newInstance(
						effect.account
					)
				)
				.addToBackStack(BillingInfoFragment::class.simpleName)
				.commit()
		}
	}

/**
 * Looks up the service-locations URL and opens result.data.value with the fragment's context.
 */
fun showManageLocationsHandler(
	fragment: Fragment,
	appUrls: AppUrls
): (ManageAccountSaved) -> Unit =
	{
		fragment.viewLifecycleOwner.lifecycleScope.launch {
			// An error result opens nothing and never reaches the handler's caller. The coroutine
			// is cancelled when the fragment's view is destroyed.
			when (val result = appUrls.serviceLocations()) {
				is Result.Error -> Unit
				is Result.Success -> openExternalUrl(fragment.context, result.data.value)
			}
		}
	}

/**
 * Opens ManagePaymentMethodsFragment for the effect's account, with the usual animations and
 * back-stack entry.
 */
fun showManagePaymentMethodsHandler(
	fragmentManager: FragmentManager?
): (ShowErrorEffect) -> Unit =
	{ effect ->
		fragmentManager?.let {
			fragmentManager
				.beginTransaction()
				.setCustomAnimations(
					anim.enter,
					anim.exit,
					anim.pop_enter,
					anim.pop_exit
				)
				.replace(
					id.container,
					ManagePaymentMethodsFragment.newInstance(effect.account)
				)
				.addToBackStack(ManagePaymentMethodsFragment::class.simpleName)
				.commit()
		}
	}

/**
 * Resets navigation to a single dashboard entry instead of stacking another one on top.
 */
fun showDashboardHandler(
	fragmentManager: FragmentManager?
): (ManageAccountLoaded) -> Unit =
	{
		fragmentManager?.let {
			// Drop the existing dashboard entry and everything above it before adding a fresh one
			fragmentManager.popBackStack(DashboardFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
			// This transaction has no custom animations; setReorderingAllowed lets the queued pop
			// and this replace be executed together.
			fragmentManager.beginTransaction()
				.replace(
					id.container,
					DashboardFragment.newInstance()
				)
				.addToBackStack(DashboardFragment::class.simpleName)
				.setReorderingAllowed(true)
				.commit()
		}
	}

/**
 * Opens the fragment built by ManageContactsFragment.create() with the same animations and a
 * back-stack entry named after that class.
 */
fun showManageUsersHandler(
	fragmentManager: FragmentManager?
): (ManageAccountError) -> Unit =
	{
		fragmentManager?.let {
			fragmentManager
				.beginTransaction()
				.setCustomAnimations(
					anim.enter,
					anim.exit,
					anim.pop_enter,
					anim.pop_exit
				).replace(
					id.container,
					ManageContactsFragment.create()
				)
				.addToBackStack(ManageContactsFragment::class.simpleName)
				.commit()
		}
	}
