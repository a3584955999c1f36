package com.galtetia.myresource.account.link.number.domain

import com.galtetia.myresource.common.domain.removeDashes
import com.spotify.mobius.Next
/**
 * Pure reducer for the account-link screen. Each event maps to a new model copy, sometimes with
 * effects. Only a link request emits the link effect, and it marks the link as in progress. A
 * completion event later clears that flag and sets the result.
 */
object LinkAccountReducer {

    @JvmStatic
    fun reduce(model: LinkAccountNumberModel, event: AccountNumberEvent): Next<LinkAccountNumberModel, AccountNumberEffect> {

        // Exhaustive over the sealed event type, so adding an event class without a branch stops
        // compilation.
        return when (event) {

            is LinkAccountRequested -> onLinkAccountRequested(model, event)
            is LinkAccountCompleted -> onLinkAccountCompleted(model, event)
            is AccountNumberChanged -> onAccountNumberChanged(model, event)
            is InvoiceNumberChanged -> onInvoiceNumberChanged(model, event)
            is ResultCleared -> onResultCleared(model)
            is NavigateBack -> onNavigateBack(model)
        }
    }

    /**
     * Marks the account number invalid unless it is exactly 12 characters once dashes are removed.
     * A null number gives null != 12, so it is flagged as an error.
     */
    private fun onAccountNumberChanged(model: LinkAccountNumberModel, event: AccountNumberChanged): Next<LinkAccountNumberModel, AccountNumberEffect> {

        return Next.next(
            model.copy(
                accountNumberError = event.accountNumber
                    ?.removeDashes()
                    ?.length != 12
            )
        )
    }

    private fun onResultCleared(model: LinkAccountNumberModel): Next<LinkAccountNumberModel, AccountNumberEffect> {

        return Next.next(
            model.copy(
                linkAccountResult = null
            )
        )
    }

    /**
     * Clears the result, then emits LinkNumberSuccess when the screen was reached from DASHBOARD
     * and LinkNumberFailure when it came from MANAGE_ACCOUNT.
     */
    private fun onNavigateBack(model: LinkAccountNumberModel): Next<LinkAccountNumberModel, AccountNumberEffect> {

        val effect = when (model.previousScreen) {

            LinkAccountNumberModel.PreviousScreen.DASHBOARD -> setOf(LinkNumberSuccess)
            LinkAccountNumberModel.PreviousScreen.MANAGE_ACCOUNT -> setOf(LinkNumberFailure)
        }

        return Next.next(
            model.copy(
                linkAccountResult = null
            ),
            effect
        )
    }

    /**
     * Invoice input is ignored until a completion has set invoiceRequired. Before that, the
     * invoice error flag cannot become true.
     */
    private fun onInvoiceNumberChanged(model: LinkAccountNumberModel, event: InvoiceNumberChanged): Next<LinkAccountNumberModel, AccountNumberEffect> {

        return if (model.invoiceRequired) {

            // Requires exactly 13 characters once dashes are removed. A null invoice number is
            // flagged as an error.
            Next.next(
                model.copy(
                    invoiceNumberError = event.invoiceNumber
                        ?.removeDashes()
                        ?.length != 13
                )
            )
        } else
            Next.noChange()
    }

    private fun onLinkAccountCompleted(model: LinkAccountNumberModel, event: LinkAccountCompleted): Next<LinkAccountNumberModel, AccountNumberEffect> {

        return when (event) {

            LinkAccountCompleted.Failed -> Next.next(
                model.copy(
                    linkAccountInProgress = false,
                    linkAccountResult = LinkAccountResult.ERROR
                )
            )
            // Clears the result so no outcome is shown, and sets invoiceRequired so invoice edits
            // start being validated.
            LinkAccountCompleted.InvoiceRequired -> Next.next(
                model.copy(
                    invoiceRequired = true,
                    linkAccountInProgress = false,
                    linkAccountResult = null
                )
            )
            LinkAccountCompleted.Succeeded -> Next.next(
                model.copy(
                    linkAccountInProgress = false,
                    linkAccountResult = LinkAccountResult.SUCCESS
                )
            )
        }
    }

    /**
     * Reads the numbers from the event, not from the model, because the model keeps only
     * validation flags.
     */
    private fun onLinkAccountRequested(model: LinkAccountNumberModel, event: LinkAccountRequested): Next<LinkAccountNumberModel, AccountNumberEffect> {

        // Ignores the request while a link is running or either number is flagged invalid. This
        // stops a repeated request from emitting a second link effect.
        return if (!model.linkAccountInProgress && !model.accountNumberError && (!model.invoiceNumberError || !model.invoiceNumberError))
            // Sets the in-progress flag together with the effect. Only a LinkAccountCompleted
            // event clears it again.
            Next.next(
                model.copy(
                    linkAccountInProgress = true
                ),
                setOf(
                    LinkAccountEffect(
                        accountNumber = event.accountNumber.removeDashes(),
                        addressId = model.address.id ?: "",
                        invoiceNumber = event.invoiceNumber?.removeDashes()
                    )
                )
            )
        else
            Next.noChange()
    }
}
