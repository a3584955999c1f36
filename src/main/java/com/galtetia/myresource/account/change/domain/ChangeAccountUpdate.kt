package com.galtetia.myresource.account.change.domain

import com.spotify.mobius.Next as l_2
fun update(model: ChangeAccountModel, event: ChangeAccountEvent): l_2<ChangeAccountModel, ChangeAccountEffect> {
  return when (event) {
    is LoadAccountsResult -> handleResult(model, event)
    is ChangeAccountRequested -> requestChangeAccount(event)
    is NavigateBack -> navigateBack(model)
  }
}

private fun handleResult(
  model: ChangeAccountModel,
  result: LoadAccountsResult
): l_2<ChangeAccountModel, ChangeAccountEffect> {
  return when (result) {
    is LoadAccountsResult.Failure -> {
      // Earlier partialAccounts and currentAccount are kept; only the flags change.
      val newModel = model.copy(inProgress = false, error = true)
      l_2.next(newModel)
    }
    is LoadAccountsResult.Success -> {
      // inProgress and error keep their current values
      val newModel = model.copy(
        partialAccounts = result.partialAccounts,
        currentAccount = result.currentAccount
      )
      l_2.next(newModel)
    }
  }
}

/**
 * The model is read only for previousScreen and is not passed on.
 */
private fun navigateBack(model: ChangeAccountModel): l_2<ChangeAccountModel, ChangeAccountEffect> {
  return when (model.previousScreen) {
    ChangeAccountModel.PreviousScreen.DASHBOARD ->
      l_2.dispatch(setOf(ShowDashboard))
    ChangeAccountModel.PreviousScreen.MANAGE_ACCOUNT ->
      l_2.dispatch(setOf(ShowManageAccount))
  }
}

/**
 * The model is not consulted, so a request goes through even while loading or after an error.
 */
private fun requestChangeAccount(event: ChangeAccountRequested): l_2<ChangeAccountModel, ChangeAccountEffect> {
  return l_2.dispatch(setOf(ChangeAccount(event.accountId)))
}
