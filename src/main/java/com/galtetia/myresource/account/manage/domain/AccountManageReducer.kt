/*
 * Implements a Mobius update function for the manage-account screen: reduce sends each event to a
 * private helper that returns a Next holding an updated ManageAccountModel copy, a set of effects,
 * both, or no change. Load, set-default and remove requests each pair an in-progress flag with an
 * effect, and the matching result event clears that flag and sets or clears the error flag. The
 * remaining events only dispatch an effect and keep the model.
 */
package com.galtetia.myresource.account.manage.domain

import com.spotify.mobius.Next
import com.galtetia.myresource.account.manage.domain.ShowDialogEffect as ShowBilling
import com.galtetia.myresource.account.manage.domain.ShowErrorEffect as ShowManageAccount
import com.galtetia.myresource.account.manage.domain.ManageAccountError as ShowManageUsers
import com.galtetia.myresource.account.manage.domain.ManageAccountSaved as ShowManageLocations
import com.galtetia.myresource.account.manage.domain.ManageAccountEmpty as ShowLinkAccount
/**
 * Maps each manage-account event to the next model and the effects to dispatch.
 */
fun reduce(
	model: ManageAccountModel,
	event: ManageAccountEvent
) = when (event) {
	is ReloadAccounts -> loadAccount(model)
	is AccountsEvent -> handleAccountResult(model, event)
	is DismissDialog -> showBilling(model)
	is RemoveAccount -> showAccountList(model)
	is ManageUsersClicked -> showManageUsers()
	is ManageLocationsClicked -> showManageLocations()
	is ManageAccountClicked -> showManageAccount(model)
	is ConfirmRemove -> showLinkAccount()
	is SetDefaultAccount -> showSetDefaultAccount(model)
	is DismissError -> clearSetDefaultError(model)
	is CancelRemove -> clearRemoveError(model)
	is RemoveAccountClicked -> showRemoveAccount(model)
	is AccountResult -> handleSetDefaultResult(model, event)
	is UsersResult -> handleUsersResult(model, event)
}

/**
 * Settles the remove request started by showRemoveAccount; only UsersLoaded can emit an effect.
 */
private fun handleUsersResult(model: ManageAccountModel, event: UsersResult): Next<ManageAccountModel, ManageAccountEffect> =
	when (event) {
		is UsersResult.UsersLoaded -> {
			// UsersLoaded only clears the remove flags when accounts are already loaded; with null
			// accounts the result is Next.noChange() and the model is not updated.
			model.takeIf {
				it.accounts != null
			}?.let {
				Next.next(
					it.copy(
						removeAccountInProgress = false,
						removeAccountError = false
					), setOf(ManageAccountLoaded)
				)
			} ?: Next.noChange()
		}
		is UsersResult.UsersFailed -> {
			// Unlike UsersLoaded, this branch updates the model whether or not accounts are
			// loaded, and dispatches no effect.
			Next.next(
				model.copy(
					removeAccountInProgress = false,
					removeAccountError = true
				)
			)
		}
	}

/**
 * Settles the load started by loadAccount or by a resolved set-default result; only Success
 * replaces accounts and currentAccount, so Initial keeps whatever values the model already held.
 */
private fun handleAccountResult(model: ManageAccountModel, event: AccountsEvent): Next<ManageAccountModel, ManageAccountEffect> =
	when (event) {
		is AccountsEvent.Initial -> {
			Next.next(model.copy(
				accountInProgress = false,
				accountError = true
			))
		}
		is AccountsEvent.Success -> {
			Next.next(
				model.copy(
					accounts = event.accounts,
					currentAccount = event.currentAccount,
					accountInProgress = false,
					accountError = false
				)
			)
		}
	}

/**
 * Settles the request from showSetDefaultAccount; on Resolved the account details are fetched
 * again, so control continues into handleAccountResult.
 */
private fun handleSetDefaultResult(model: ManageAccountModel, event: AccountResult): Next<ManageAccountModel, ManageAccountEffect> =
	when (event) {
		is AccountResult.Pending -> {
			Next.next(
				model.copy(
					setDefaultAccountInProgress = false,
					setDefaultAccountError = true
				)
			)
		}
		is AccountResult.Resolved -> {
			// Sets accountInProgress together with LoadAccountDetails, the same pair loadAccount
			// produces, so the flag matches the pending load.
			Next.next(
				model.copy(
					accountInProgress = true,
					setDefaultAccountInProgress = false,
					setDefaultAccountError = false
				), setOf(LoadAccountDetails)
			)
		}
	}

/**
 * With a current account the result is accountInProgress true plus LoadAccountDetails; with none
 * there is no effect, accountInProgress is false and accountError is true, so a load never starts
 * without an account.
 */
private fun loadAccount(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = model.takeIf {
	it.currentAccount != null
}?.let {
	Next.next(model.copy(
		accountInProgress = true
	), setOf(LoadAccountDetails))
} ?: Next.next(model.copy(
	accountInProgress = false,
	accountError = true
))

/**
 * Needs a current account; with none the result is Next.noChange() and the remove flags are left
 * unchanged.
 */
private fun showRemoveAccount(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = model.currentAccount?.let {
		Next.next(
			model.copy(
				removeAccountInProgress = true,
				removeAccountError = false
			), setOf(RefreshAccountEffect(it))
		)
	} ?: Next.noChange()

/**
 * Same rule as removal: without a current account the result is Next.noChange().
 */
private fun showSetDefaultAccount(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = model.currentAccount?.let {
	Next.next(
		model.copy(
			setDefaultAccountInProgress = true,
			setDefaultAccountError = false
		), setOf(SaveAccountEffect(it))
	)
} ?: Next.noChange()

/**
 * Clears only the error flag; setDefaultAccountInProgress keeps its value and no effect is sent.
 */
private fun clearSetDefaultError(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = Next.next(
	model.copy(
		setDefaultAccountError = false
	)
)

/**
 * Clears removeAccountError only; removeAccountInProgress keeps its value.
 */
private fun clearRemoveError(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = Next.next(
	model.copy(
		removeAccountError = false
	)
)

/**
 * Dispatch-only, so the model stays as is; currentAccount must be non-null or the !! throws before
 * any effect is sent.
 */
private fun showBilling(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = Next.dispatch(setOf(ShowBilling(model.currentAccount!!)))

/**
 * Takes no model because the effect carries no data; the model stays unchanged.
 */
private fun showManageUsers(): Next<ManageAccountModel, ManageAccountEffect> = Next.dispatch(setOf(ShowManageUsers))

private fun showManageLocations(): Next<ManageAccountModel, ManageAccountEffect> = Next.dispatch(setOf(ShowManageLocations))

/**
 * Same precondition as showBilling: a null currentAccount throws instead of returning noChange.
 */
private fun showManageAccount(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> =
	Next.dispatch(setOf(ShowManageAccount(model.currentAccount!!)))

private fun showAccountList(model: ManageAccountModel): Next<ManageAccountModel, ManageAccountEffect> = model.accounts?.let {
	// Null accounts gives Next.noChange(), but a null currentAccount still throws here.
	Next.dispatch(setOf(ShowChangeAccount(model.currentAccount!!, it)))
} ?: Next.noChange()

private fun showLinkAccount(): Next<ManageAccountModel, ManageAccountEffect> =
	Next.dispatch(setOf(ShowLinkAccount))
