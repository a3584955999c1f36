/*
 * Mobius update function for the account-change screen, which routes each event to a helper. Load
 * results only change the model, while account requests and back navigation only dispatch effects
 * and leave the model as it is.
 */
package com.galtetia.myresource.account.change.domain

import com.spotify.mobius.Next
fun update(model: ChangeAccountModel, event: ChangeAccountEvent): Next<ChangeAccountModel, ChangeAccountEffect> {
  // Exhaustive over the sealed event type, so a new event subclass fails to compile until it is
  // handled here.
  return when (event) {
    is LoadAccountsResult -> handleResult(model, event)
    is ChangeAccountRequested -> requestChangeAccount(event)
    is NavigateBack -> navigateBack(model)
  }
}

private fun handleResult(
  model: ChangeAccountModel,
  result: LoadAccountsResult
): Next<ChangeAccountModel, ChangeAccountEffect> {
  return when (result) {
    is LoadAccountsResult.Failure -> {
      // Failure keeps any previously loaded accounts and only flips the flags.
      val newModel = model.copy(inProgress = false, error = true)
      Next.next(newModel)
    }
    is LoadAccountsResult.Success -> {
      // inProgress and error keep their current values
      val newModel = model.copy(
        partialAccounts = result.partialAccounts,
        currentAccount = result.currentAccount
      )
      Next.next(newModel)
    }
  }
}

private fun navigateBack(model: ChangeAccountModel): Next<ChangeAccountModel, ChangeAccountEffect> {
  // The back target comes from the model as it was built, since no event changes previousScreen.
  return when (model.previousScreen) {
    ChangeAccountModel.PreviousScreen.DASHBOARD ->
      Next.dispatch(setOf(ShowDashboard))
    ChangeAccountModel.PreviousScreen.MANAGE_ACCOUNT ->
      Next.dispatch(setOf(ShowManageAccount))
  }
}

private fun requestChangeAccount(event: ChangeAccountRequested): Next<ChangeAccountModel, ChangeAccountEffect> {
  return Next.dispatch(setOf(ChangeAccount(event.accountId)))
}
