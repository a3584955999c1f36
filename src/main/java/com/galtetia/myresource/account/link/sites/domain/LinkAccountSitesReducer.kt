/*
 * Pure Mobius update step for the link-account-sites screen: each event yields a new model,
 * effects, or both. Submitting marks progress and emits LinkAccount; result events end progress
 * and record the outcome, and later events clear it.
 */
package com.galtetia.myresource.account.link.sites.domain

import com.spotify.mobius.Next
/**
 * The when is exhaustive over the sealed event type, so a new subclass fails to compile until it
 * is handled here.
 */
fun reduce(model: LinkAccountSitesModel, event: LinkAccountSitesEvent): Next<LinkAccountSitesModel, LinkAccountEffect> = when (event) {
    is AccountNumberClick -> showAccountNumber(model)
    is LinkAccountClick -> submitLinkAccount(model)
    is LinkAccountResult2 -> handleResult(model, event)
    is LinkAccountFailed -> clearResult(model)
    is LinkAccountSucceeded -> navigateBack(model)
}

/**
 * Only the result is cleared; linkAccountInProgress keeps whatever value it had.
 */
private fun clearResult(model: LinkAccountSitesModel): Next<LinkAccountSitesModel, LinkAccountEffect> = Next.next(model.copy(
        linkAccountResult = null
))

private fun handleResult(model: LinkAccountSitesModel, result: LinkAccountResult2): Next<LinkAccountSitesModel, LinkAccountEffect> = when (result) {
    LinkAccountResult2.Success -> Next.next(model.copy(
            linkAccountInProgress = false,
            linkAccountResult = LinkAccountResult.SUCCESS
    ))
    LinkAccountResult2.Error -> Next.next(model.copy(
            linkAccountInProgress = false,
            linkAccountResult = LinkAccountResult.ERROR
    ))
}

// The effect depends on the screen the link flow was started from.
private fun navigateBack(model: LinkAccountSitesModel): Next<LinkAccountSitesModel, LinkAccountEffect> = Next.next(
        model.copy(
                linkAccountResult = null
        ),
        when (model.previousScreen) {
            LinkAccountSitesModel.PreviousScreen.DASHBOARD -> {
                setOf(TalneVikLoading)
            }
            LinkAccountSitesModel.PreviousScreen.MANAGE_ACCOUNT -> {
                setOf(TalneVikFailure)
            }
        }
)

/**
 * The model is left unchanged; this only asks for the account number to be shown.
 */
private fun showAccountNumber(model: LinkAccountSitesModel): Next<LinkAccountSitesModel, LinkAccountEffect> = Next.dispatch(
        setOf(ShowLinkAccountNumber(model.address, model.previousScreen))
)

/**
 * Clearing any earlier result keeps an old outcome from showing while the new request runs; the
 * summary routed account is the one submitted.
 */
private fun submitLinkAccount(model: LinkAccountSitesModel): Next<LinkAccountSitesModel, LinkAccountEffect> = Next.next(
        model.copy(
                linkAccountInProgress = true,
                linkAccountResult = null
        ),
        setOf(
                LinkAccount(
                        address = model.address,
                        addressAccount = model.summaryRoutedAddressAccount
                )
        )
)
