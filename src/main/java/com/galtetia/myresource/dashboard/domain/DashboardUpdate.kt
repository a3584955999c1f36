/*
 * Reduces each dashboard event against the current DashboardModel into a Mobius Next: a new model,
 * a set of DashboardEffects, both, or no change. reduce routes every event type to a branch or
 * helper, and its when has no else, so any new DashboardEvent subtype needs a branch before the
 * code compiles. Two pairs of steps share in-progress flags: loadDashboard sets accountInProgress
 * and handleAccountResult clears it, while handlePaperlessChanged sets paperlessInProgress and
 * handlePaperlessResult clears it. ManageAccountClicked and CancelEvent force currentAccount (and
 * partialAccounts) with !!, so they throw NullPointerException when those are null.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.AccountId
import com.spotify.mobius.Next
import timber.log.Timber as a_2
// Next.next / Next.next build a next model (with effects), Next.dispatch dispatches effects only, Next.noChange is no change
fun reduce(
    model: DashboardModel,
    event: DashboardEvent
): Next<DashboardModel, DashboardEffect> = when (event) {
    is DataState -> Next.noChange()
    is DismissPaperlessError -> Next.next(model.copy(paperlessError = false))
    is DismissAbleToPayError -> Next.next(model.copy(ableToPayError = false))
    is DismissAutoPayError -> Next.next(model.copy(autoPayError = false))
    is Dismiss -> Next.dispatch(
        setOf(
            DashboardReadyState
        )
    )
    is Refresh -> showPickupSchedule(model)
    is RetryEvent -> showAccountDetails(model)
    is RefreshEvent -> showAccountSummary(model)
    is LinkAccountClicked -> Next.dispatch(
        setOf(DashboardErrorState)
    )
    is ManageAccountClicked -> Next.dispatch(
        setOf(
            ShowManageAccount(model.currentAccount!!)
        )
    )
    is CancelEvent -> showChangeAccount(model)
    is SavePaperlessResult -> handlePaperlessResult(model, event)
    is LoadResult -> handleAccountResult(model, event)
    is CheckNotificationsResult -> handleNotificationsChecked(event)
    is PaperlessOptionChanged -> handlePaperlessChanged(model, event)
    is ResetEvent -> loadDashboard(model)
    is ExternalPageRequested -> showExternalPage(model, event)
}

/**
 * A change that arrives while a save is still running is dropped, not queued; otherwise the save
 * is marked in progress, any old paperless error is cleared and SavePaperlessOption is emitted
 * with the current account id, or a fallback AccountId when there is no current account.
 */
private fun handlePaperlessChanged(
    model: DashboardModel,
    event: PaperlessOptionChanged
): Next<DashboardModel, DashboardEffect> = if (!model.paperlessInProgress) {
    Next.next(
        model.copy(paperlessInProgress = true, paperlessError = false),
        setOf(
            SavePaperlessOption(
                model.currentAccount?.id ?: AccountId(""),
                event.paperless
            )
        )
    )
} else {
    Next.noChange()
}

private fun showPickupSchedule(
    model: DashboardModel
): Next<DashboardModel, DashboardEffect> {
    // Emits DashboardRefreshState only when the current account has both an id and a name; the
    // model is never changed.
    return if (model.currentAccount?.id != null && model.currentAccount.name != null) {
        Next.dispatch(
            setOf(
                DashboardRefreshState
            )
        )
    } else {
        Next.noChange()
    }
}

private fun showAccountDetails(
    model: DashboardModel
): Next<DashboardModel, DashboardEffect> {
    // Emits ShowDialogRequest only when id, name and balanceDue are all set; the null checks
    // smart-cast currentAccount, so no !! is needed below.
    return if (model.currentAccount?.id != null &&
        model.currentAccount.name != null &&
        model.currentAccount.balanceDue != null
    ) {
        Next.dispatch(
            setOf(
                ShowDialogRequest(model.currentAccount)
            )
        )
    } else {
        Next.noChange()
    }
}

private fun showAccountSummary(
    model: DashboardModel
): Next<DashboardModel, DashboardEffect> {
    // Uses the same three-field guard as showAccountDetails, but emits OpenPageRequest.
    return if (model.currentAccount?.id != null &&
        model.currentAccount.name != null &&
        model.currentAccount.balanceDue != null
    ) {
        Next.dispatch(
            setOf(
                OpenPageRequest(model.currentAccount)
            )
        )
    } else {
        Next.noChange()
    }
}

private fun showChangeAccount(
    model: DashboardModel
): Next<DashboardModel, DashboardEffect> = Next.dispatch(
    setOf(
        ShowChangeAccount(
            model.currentAccount!!,
            model.partialAccounts!!
        )
    )
)

/**
 * Sets accountInProgress before emitting DashboardLoadingState; handleAccountResult resets it when
 * the LoadResult arrives.
 */
private fun loadDashboard(
    model: DashboardModel
): Next<DashboardModel, DashboardEffect> = Next.next(
    model.copy(accountInProgress = true),
    setOf(DashboardLoadingState)
)

private fun handlePaperlessResult(
    model: DashboardModel,
    event: SavePaperlessResult
): Next<DashboardModel, DashboardEffect> = when (event) {
    is SavePaperlessResult.Success -> {
        // Copies the saved value into currentAccount.paperless; with no current account,
        // currentAccount stays null.
        Next.next(
            model.copy(
                currentAccount = model.currentAccount?.copy(
                    paperless = event.paperless
                ),
                paperlessInProgress = false,
                paperlessError = false
            )
        )
    }
    is SavePaperlessResult.Dismissed -> {
        // Keeps the account's previous paperless value and raises paperlessError, which
        // DismissPaperlessError later clears.
        Next.next(
            model.copy(
                paperlessInProgress = false,
                paperlessError = true
            )
        )
    }
}

private fun handleAccountResult(
    model: DashboardModel,
    event: LoadResult
): Next<DashboardModel, DashboardEffect> = when (event) {
    is LoadResult.IdleResult -> {
        // Ends loading with accountError set and keeps the previous account data.
        Next.next(
            model.copy(
                accountInProgress = false,
                accountError = true
            )
        )
    }
    is LoadResult.SuccessResult -> {
        // Replaces every account field from the event and clears paperlessError, but leaves
        // paperlessInProgress untouched; it also emits UpdateMainAccount and TrackPersonData for
        // the new current account.
        Next.next(
            model.copy(
                partialAccounts = event.partialAccounts,
                currentAccount = event.currentAccount,
                paperlessError = false,
                accountInProgress = false,
                accountError = false,
                ableToPay = event.ableToPay,
                ableToPayError = event.ableToPayError,
                autoPay = event.autoPay,
                autoPayError = event.autoPayError,
                linked = event.linked,
                nonOwner = event.nonOwner
            ),
            setOf(
                UpdateMainAccount(
                    event.currentAccount,
                    event.ableToPay
                ),
                TrackPersonData(
                    event.currentAccount,
                    event.autoPay
                )
            )
        )
    }
}

private fun handleNotificationsChecked(
    event: CheckNotificationsResult
): Next<DashboardModel, DashboardEffect> = when (event) {
    is CheckNotificationsResult.Success -> {
        // Timber log
        a_2.i("check notifications finished success")
        // Example: [read, unread-but-deleted] gives false; adding one unread, undeleted item gives
        // true; an empty list gives false.
        val hasUnreadNotifications = event.notifications.any { !it.read && !it.deleted }
        Next.dispatch(
            setOf(UpdateNotificationsBadge(hasUnreadNotifications))
        )
    }
    else -> {
        // Timber log
        a_2.e("check notifications finished error")
        // Error results only log; the model and badge stay unchanged.
        Next.noChange()
    }
}

/**
 * Passes currentAccount along even when it is null.
 */
private fun showExternalPage(
    model: DashboardModel,
    pageRequested: ExternalPageRequested
): Next<DashboardModel, DashboardEffect> = Next.dispatch(
    setOf(ShowExternalPage(pageRequested.externalPage, model.currentAccount))
)
