/*
 * Pure update function for the link-account address screen: given the current model and one event,
 * it returns a new model plus effects, or no change. Field-change events check the address, city,
 * state and zip code and store the outcome in error fields on the model. Both submit paths refuse
 * to run while a check is in progress or any of those errors is set. A successful address check
 * then counts the direct-billed and summary-routed accounts that came back and either requests
 * linking, shows an error or navigates on.
 */
package com.galtetia.myresource.account.link.address.domain

import com.galtetia.myresource.common.domain.anyAreNotNull
import com.galtetia.myresource.common.domain.isSafeAscii
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import timber.log.Timber as Logger
import validation.FieldValidators
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressEffect as LinkAccountEffect
import com.galtetia.myresource.account.link.address.domain.ShowDashboard as NavigateBackToDashboard
import com.galtetia.myresource.account.link.address.domain.ShowManageAccount as NavigateBackToManageAccount
import com.galtetia.myresource.account.link.address.domain.CheckAddressAccounts as CreditCardData

/**
 * The when has no else branch, so it compiles only while it covers every LinkAccountEvent subtype,
 * and a new event must get a branch here. LinkAddressOutcome is accepted and ignored, and
 * AcknowledgedEffect leads to the contact-us effect.
 */
fun reduce(
    model: LinkAccountAddressModel,
    event: LinkAccountEvent,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    when (event) {
        is BackPressed -> onBackPressed(model)
        is AddressResult -> onAddressSelected(model, event)
        is AddressChanged -> onAddressChanged(model, event)
        is AddressCheckResult -> onAddressCheckResult(model, event)
        is CheckAddressRequested -> onAddressSubmitted(model, event)
        is CityChanged -> onCityChanged(model, event)
        is ClearAddressCheckError -> onClearAddressCheckError(model)
        is ClearAddress -> onClearAddress(model)
        is ClearLinkAccountResult -> onClearLinkAccountResult(model)
        is Dismissed -> onSubmit(model)
        is ShowAddress -> onShowAddress(model)
        is LinkAccountResultEvent -> onLinkAccountResult(model, event)
        is LinkAddressOutcome -> noChange()
        is StateChanged -> onStateChanged(model, event)
        is ZipCodeChanged -> onZipCodeChanged(model, event)
        is AcknowledgedEffect -> onContactUsClicked()
    }

/**
 * Success stores the address and clears both check flags. Unchanged drops any stored address and
 * raises addressCheckError, so a later Dismissed has nothing to submit.
 */
private fun onAddressSelected(
    model: LinkAccountAddressModel,
    event: AddressResult,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    when (event) {
        is AddressResult.Success -> next(
            model.copy(
                address = event.address,
                addressCheckInProgress = false,
                addressCheckError = false,
            )
        )
        is AddressResult.Unchanged -> next(
            model.copy(
                address = null,
                addressCheckInProgress = false,
                addressCheckError = true,
            )
        )
    }

/**
 * Emits only the ShowContactUs effect and leaves the model unchanged.
 */
private fun onContactUsClicked(): Next<LinkAccountAddressModel, LinkAccountEffect> =
    dispatch(
        setOf(
            ShowContactUs
        )
    )

/**
 * Either outcome ends the link request by clearing linkAccountInProgress and records the result.
 * The result stays set until ClearLinkAccountResult, BackPressed or a new link request clears it.
 */
private fun onLinkAccountResult(
    model: LinkAccountAddressModel,
    event: LinkAccountResultEvent,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    when (event) {
        LinkAccountResultEvent.LinkAccountFailure -> next(
            model.copy(
                linkAccountInProgress = false,
                linkAccountResult = LinkAccountResult.ERROR,
            )
        )
        LinkAccountResultEvent.LinkAccountSuccess -> next(
            model.copy(
                linkAccountInProgress = false,
                linkAccountResult = LinkAccountResult.SUCCESS,
            )
        )
    }

/**
 * Unlike the other fields, the state error is a Boolean. Null or whitespace-only input sets it,
 * input that fails isSafeAscii also sets it, and anything else clears it.
 */
private fun onStateChanged(
    model: LinkAccountAddressModel,
    event: StateChanged,
): Next<LinkAccountAddressModel, LinkAccountEffect> {
    val state = event.state
    return when {
        state.isNullOrBlank() -> next(model.copy(stateError = true))
        !state.isSafeAscii() -> next(model.copy(stateError = true))
        else -> next(model.copy(stateError = false))
    }
}

/**
 * Blocks a second check while one is running and blocks submitting while any field has an error.
 * Otherwise it marks the check as in progress, clears the old check error and requests
 * CheckAddress with the values carried by the event rather than any held in the model.
 */
private fun onAddressSubmitted(
    model: LinkAccountAddressModel,
    event: CheckAddressRequested,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    when {
        model.addressCheckInProgress ||
            model.stateError ||
            anyAreNotNull(
                model.addressError,
                model.cityError,
                model.zipCodeError,
            ) -> noChange()
        else -> next(
            model.copy(
                addressCheckInProgress = true,
                addressCheckError = false,
            ),
            setOf(
                CheckAddress(
                    address = event.address,
                    city = event.city,
                    state = event.state,
                    zipCode = event.zipCode,
                )
            )
        )
    }

/**
 * Clears linkAccountResult and picks the navigation effect from previousScreen. The when is used
 * as a value, so the code compiles only while it handles every PreviousScreen constant.
 */
private fun onBackPressed(
    model: LinkAccountAddressModel,
): Next<LinkAccountAddressModel, LinkAccountEffect> = next(
    model.copy(linkAccountResult = null),
    when (model.previousScreen) {
        LinkAccountAddressModel.PreviousScreen.DASHBOARD -> setOf(NavigateBackToDashboard)
        LinkAccountAddressModel.PreviousScreen.MANAGE_ACCOUNT -> setOf(NavigateBackToManageAccount)
    }
)

/**
 * Empty is treated like a failed check: the address is dropped and addressCheckError is raised.
 * Success always ends the check and then branches on the sizes of the two account lists.
 */
private fun onAddressCheckResult(
    model: LinkAccountAddressModel,
    event: AddressCheckResult,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    when (event) {
        is AddressCheckResult.Empty -> next(
            model.copy(
                address = null,
                addressCheckInProgress = false,
                addressCheckError = true,
            )
        )
        is AddressCheckResult.Success -> {
            val address = event.address
            val directBilledAccounts = event.directBilledAddressAccounts
            val summaryRoutedAccounts = event.summaryRoutedAddressAccounts
            Logger.d("direct billed: $directBilledAccounts")
            Logger.d("summary routed: $summaryRoutedAccounts")
            // Branches are tried in order, counting direct-billed and then summary-routed
            // accounts. With 0 and 1 the account is linked right away, 0 and 3 gives an error, and
            // 1 and 1 shows the site choice. Anything else, such as 0 and 0 or 2 and 1, shows the
            // account-number screen.
            when {
                directBilledAccounts.isEmpty() && summaryRoutedAccounts.size == 1 -> {
                    // The single summary-routed account is linked only if it has an account number
                    // and the checked address has an id. If either is null, the result is ERROR
                    // and no request is sent.
                    val accountNumber = summaryRoutedAccounts.first().accountNumber
                    if (accountNumber != null) {
                        val userId = address.id
                        if (userId != null) {
                            // linkAccountResult is reset here so that an earlier outcome is not
                            // left set while the new LinkAccountRequested runs.
                            next(
                                model.copy(
                                    addressCheckInProgress = false,
                                    linkAccountInProgress = true,
                                    linkAccountResult = null,
                                ),
                                setOf(LinkAccountRequested(accountNumber, userId))
                            )
                        } else {
                            next(
                                model.copy(
                                    addressCheckInProgress = false,
                                    linkAccountInProgress = false,
                                    linkAccountResult = LinkAccountResult.ERROR,
                                )
                            )
                        }
                    } else {
                        next(
                            model.copy(
                                addressCheckInProgress = false,
                                linkAccountInProgress = false,
                                linkAccountResult = LinkAccountResult.ERROR,
                            )
                        )
                    }
                }
                // With no direct-billed account and several summary-routed ones, no account is
                // chosen and the result is ERROR; addressCheckError is left unchanged.
                directBilledAccounts.isEmpty() && summaryRoutedAccounts.size > 1 -> next(
                    model.copy(
                        addressCheckInProgress = false,
                        linkAccountInProgress = false,
                        linkAccountResult = LinkAccountResult.ERROR,
                    )
                )
                // With exactly one account of each kind, both accounts are passed to
                // ShowLinkAccountSites together with the address and previousScreen.
                directBilledAccounts.size == 1 && summaryRoutedAccounts.size == 1 ->
                    next(
                        model.copy(
                            addressCheckInProgress = false,
                            addressCheckError = false,
                        ),
                        setOf(
                            ShowLinkAccountSites(
                                address = address,
                                summaryRoutedAddressAccount = summaryRoutedAccounts.first(),
                                directBilledAddressAccount = directBilledAccounts.first(),
                                previousScreen = model.previousScreen,
                            )
                        )
                    )
                else -> next(
                    model.copy(
                        addressCheckInProgress = false,
                        addressCheckError = false,
                    ),
                    setOf(
                        ShowLinkAccountNumber(
                            address = address,
                            previousScreen = model.previousScreen,
                        )
                    )
                )
            }
        }
    }

/**
 * Sets addressError to EMPTY for null or empty text and to INVALID when isSafeAscii fails.
 * Whitespace-only text counts as non-empty here, unlike in the state check.
 */
private fun onAddressChanged(
    model: LinkAccountAddressModel,
    event: AddressChanged,
): Next<LinkAccountAddressModel, LinkAccountEffect> {
    val address = event.address
    return when {
        address.isNullOrEmpty() -> next(model.copy(addressError = LinkAccountAddressModel.Error.EMPTY))
        !address.isSafeAscii() -> next(model.copy(addressError = LinkAccountAddressModel.Error.INVALID))
        else -> next(model.copy(addressError = null))
    }
}

/**
 * Runs on Dismissed. It applies the same guards as a check request, then sends CreditCardData for
 * the address already stored in the model, and does nothing when no address is stored.
 */
private fun onSubmit(
    model: LinkAccountAddressModel,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    when {
        model.addressCheckInProgress ||
            model.stateError ||
            anyAreNotNull(
                model.addressError,
                model.cityError,
                model.zipCodeError,
            ) -> noChange()
        model.address != null -> next(
            model.copy(
                addressCheckInProgress = true,
                addressCheckError = false,
            ),
            setOf(CreditCardData(address = model.address))
        )
        else -> noChange()
    }

/**
 * Uses the same EMPTY, INVALID or null scheme as the address field and writes the result to
 * cityError.
 */
private fun onCityChanged(
    model: LinkAccountAddressModel,
    event: CityChanged,
): Next<LinkAccountAddressModel, LinkAccountEffect> {
    val city = event.city
    return when {
        city.isNullOrEmpty() -> next(model.copy(cityError = LinkAccountAddressModel.Error.EMPTY))
        !city.isSafeAscii() -> next(model.copy(cityError = LinkAccountAddressModel.Error.INVALID))
        else -> next(model.copy(cityError = null))
    }
}

/**
 * Drops only the stored address and keeps field errors and check flags. While no address is
 * stored, ShowAddress and Dismissed do nothing.
 */
private fun onClearAddress(
    model: LinkAccountAddressModel,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    next(
        model.copy(
            address = null
        )
    )

/**
 * Resets only addressCheckError; the address stays null if a failed check dropped it.
 */
private fun onClearAddressCheckError(
    model: LinkAccountAddressModel,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    next(
        model.copy(
            addressCheckError = false
        )
    )

/**
 * Resets only linkAccountResult and leaves linkAccountInProgress unchanged.
 */
private fun onClearLinkAccountResult(
    model: LinkAccountAddressModel,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    next(
        model.copy(
            linkAccountResult = null
        )
    )

/**
 * Navigates to the account-number screen without changing the model, and returns noChange when no
 * address has been stored yet.
 */
private fun onShowAddress(
    model: LinkAccountAddressModel,
): Next<LinkAccountAddressModel, LinkAccountEffect> =
    if (model.address != null) {
        dispatch(
            setOf(
                ShowLinkAccountNumber(
                    address = model.address,
                    previousScreen = model.previousScreen,
                )
            )
        )
    } else {
        noChange()
    }

/**
 * Sets EMPTY for null or empty input and INVALID when FieldValidators.isValidZipCode rejects the
 * input; otherwise the zip code error is cleared.
 */
private fun onZipCodeChanged(
    model: LinkAccountAddressModel,
    event: ZipCodeChanged,
): Next<LinkAccountAddressModel, LinkAccountEffect> {
    val zipCode = event.zipCode
    return when {
        zipCode.isNullOrEmpty() -> next(model.copy(zipCodeError = LinkAccountAddressModel.Error.EMPTY))
        !FieldValidators.isValidZipCode(zipCode) -> next(model.copy(zipCodeError = LinkAccountAddressModel.Error.INVALID))
        else -> next(model.copy(zipCodeError = null))
    }
}
