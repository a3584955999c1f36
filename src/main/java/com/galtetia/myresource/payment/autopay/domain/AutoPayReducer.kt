/*
 * Holds the Mobius update logic for the auto-pay screen: each AutoPayEvent maps to a handler that
 * returns a new AutoPayModel, a set of AutoPayEffect values, both, or no change. The usual path is
 * AutoPayIdle emitting LoadAutoPayDetails, then AutoPayLoadResult filling autoPayDetailsState.
 * Most later handlers act only once that state is Finished and read the loaded account and payment
 * rule from it. The updateAutoPayState field is shared by every update path: cancel and update
 * requests move it to CancelledState and are ignored while it stays there. State results, amount
 * edits and resets move it back out.
 */
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.data.PaymentOption
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentRule
import com.galtetia.myresource.common.domain.autoPayEnabled
import com.spotify.mobius.Next
import validation.FieldValidators
import java.math.BigDecimal
import com.galtetia.myresource.payment.autopay.domain.None as AutoPayNone

/**
 * The when has no else branch, so each new AutoPayEvent subtype needs its own branch here.
 * AutoPayNone is the imported alias of this package's None and is routed to the payment screen.
 */
internal fun reduce(model: AutoPayModel, event: AutoPayEvent): Next<AutoPayModel, AutoPayEffect> =
    when (event) {
        is AutoPayIdle -> loadDetails(model)
        is AutoPayLoadResult -> handleLoadResult(model, event)
        is BillPayClicked -> onBillPayClicked(model)
        is CancelAutoPayRequested -> onCancelAutoPay(model)
        is ChangePayBalanceDueRequested -> onChangePayBalanceDue(model, event)
        is DashboardClicked -> onDashboardClicked(model)
        is MaxPaymentAmountChanged -> onMaxPaymentAmountChanged(model, event)
        is AutoPayNone -> onPaymentClicked(model)
        is AutoPayStateResult -> onStateResult(model, event)
        is UpdateAutoPayRequested -> onUpdateAutoPayRequested(model, event)
        is UpdateAutoPayReset -> onUpdateAutoPayReset(model)
    }

/**
 * Empty turns the details into an Error state with no effects. Success stores the loaded details
 * as Finished and resets updateAutoPayState to UpdatedState.
 */
private fun handleLoadResult(model: AutoPayModel, result: AutoPayLoadResult): Next<AutoPayModel, AutoPayEffect> =
    when (result) {
        is AutoPayLoadResult.Empty -> Next.next(
            model.copy(
                autoPayDetailsState = LoadingState.Error()
            )
        )
        is AutoPayLoadResult.Success -> {
            // Copies every field of the result into AutoPayDetails, so later handlers read the
            // account, rule and hide flags from the model instead of from the event.
            val finished = LoadingState.Finished(
                AutoPayDetails(
                    account = result.account,
                    paymentRule = result.paymentRule,
                    paymentMethods = result.paymentMethods,
                    ableToPay = result.ableToPay,
                    nextDueDate = result.nextDueDate,
                    hideMaxPayment = result.hideMaxPayment,
                    hideFullPayment = result.hideFullPayment
                )
            )
            // Both rule kinds preselect the first payment method, or null when the list is empty.
            // Only an Enabled rule overwrites startDate and maxPaymentAmount. With a Disabled
            // rule, whatever values the model already held are kept.
            val model1 = when (val paymentRule = result.paymentRule) {
                is PaymentRule.Disabled -> model.copy(
                    autoPayDetailsState = finished,
                    updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState,
                    selectedPaymentMethod = result.paymentMethods.firstOrNull()
                )
                is PaymentRule.Enabled -> model.copy(
                    autoPayDetailsState = finished,
                    updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState,
                    selectedPaymentMethod = result.paymentMethods.firstOrNull(),
                    startDate = paymentRule.startDate,
                    maxPaymentAmount = paymentRule.maxPaymentAmount
                )
            }
            // No effect follows a load result, so nothing is requested again until another event
            // arrives.
            Next.next(model1)
        }
    }

/**
 * Shows loading and asks for details through the LoadAutoPayDetails effect. The answer arrives as
 * AutoPayLoadResult.
 */
private fun loadDetails(model: AutoPayModel): Next<AutoPayModel, AutoPayEffect> = Next.next(
    model.copy(autoPayDetailsState = LoadingState.InProgress()),
    setOf(
        LoadAutoPayDetails
    )
)

/**
 * Before the details finish loading there is no account to pass, so the click is ignored. Once
 * loaded, the click only dispatches navigation and leaves the model unchanged.
 */
private fun onBillPayClicked(model: AutoPayModel): Next<AutoPayModel, AutoPayEffect>  =
    when (val autoPayDetailsState = model.autoPayDetailsState) {
        is LoadingState.Finished -> {
            Next.dispatch(setOf(ShowBillPay(autoPayDetailsState.value.account)))
        }
        else -> {
            Next.noChange()
        }
    }

/**
 * Works only on loaded details and sends the loaded account's id in the CancelAutoPay effect.
 */
private fun onCancelAutoPay(model: AutoPayModel): Next<AutoPayModel, AutoPayEffect> {
    // A second cancel while the state is already CancelledState does nothing, so repeated taps
    // send only one CancelAutoPay.
    if (model.updateAutoPayState is AutoPayModel.UpdateAutoPayState.CancelledState) return Next.noChange()
    return when (model.autoPayDetailsState) {
        is LoadingState.Finished -> {
            val account = model.autoPayDetailsState.value.account
            // The state change and the effect are emitted together, so the guard above is in place
            // before any later event is handled.
            Next.next(
                model.copy(updateAutoPayState = AutoPayModel.UpdateAutoPayState.CancelledState),
                setOf(
                    CancelAutoPay(
                        accountNumber = account.id!!
                    )
                )
            )
        }
        else -> {
            Next.noChange()
        }
    }
}

private fun onPaymentClicked(model: AutoPayModel): Next<AutoPayModel, AutoPayEffect> =
    when (val autoPayDetailsState = model.autoPayDetailsState) {
        is LoadingState.Finished -> {
            Next.dispatch(setOf(ShowPayment(autoPayDetailsState.value.account)))
        }
        else -> {
            Next.noChange()
        }
    }

/**
 * Same rule as the bill-pay and payment clicks: it navigates with the loaded account and is
 * ignored until loading has finished.
 */
private fun onDashboardClicked(model: AutoPayModel): Next<AutoPayModel, AutoPayEffect> {
    return when (val autoPayDetailsState = model.autoPayDetailsState) {
        is LoadingState.Finished -> {
            Next.dispatch(setOf(ShowDashboard(autoPayDetailsState.value.account)))
        }
        else -> {
            Next.noChange()
        }
    }
}

/**
 * Checks the request and, when it passes, emits UpdateAutoPay together with an outcome effect. The
 * outcome is chosen from the rule that was loaded, not from the values being submitted.
 */
private fun onUpdateAutoPayRequested(
    model: AutoPayModel,
    event: UpdateAutoPayRequested
): Next<AutoPayModel, AutoPayEffect> {
    // A request without a payment method, or one made while the CancelledState guard holds, is
    // dropped without touching the model.
    if (event.paymentMethod == null) return Next.noChange()
    if (model.updateAutoPayState is AutoPayModel.UpdateAutoPayState.CancelledState) return Next.noChange()

    // Reads the rule from the loaded details. Before loading it counts as disabled, which picks
    // CancelledOutcome below.
    val isEnabled = if (model.autoPayDetailsState is LoadingState.Finished) {
        model.autoPayDetailsState.value.paymentRule.autoPayEnabled
    } else
        false
    // Full payment is offered only when details are loaded and hideFullPayment is false. Every
    // other case falls back to MINIMUM.
    val paymentOption = if (model.autoPayDetailsState is LoadingState.Finished) {
        if (model.autoPayDetailsState.value.hideFullPayment) PaymentOption.MINIMUM else PaymentOption.FULL
    } else {
        PaymentOption.MINIMUM
    }

    // Only a non-null amount is validated. An invalid amount sets the error flag and emits
    // nothing, and it leaves the state at UpdatedState so the user can submit again.
    if (event.maxPaymentAmount != null) {
        if (!FieldValidators.isValidAmount(event.maxPaymentAmount)) {
            return Next.next(
                model.copy(
                    updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState,
                    maxPaymentAmountError = true
                )
            )
        }
    }
    // Moving to CancelledState blocks further update and cancel requests until a state result, an
    // amount edit or a reset moves it out.
    val model1 = model.copy(
        updateAutoPayState = AutoPayModel.UpdateAutoPayState.CancelledState,
        maxPaymentAmountError = false
    )
    // A missing max amount is sent as BigDecimal.ZERO, and balanceDue is null when details are not
    // loaded. For example, a loaded Enabled rule with no amount sends ZERO plus ScheduledOutcome.
    return Next.next(
        model1,
        setOf(
            UpdateAutoPay(
                paymentMethod = event.paymentMethod,
                startDate = event.startDate,
                maxPaymentAmount = event.maxPaymentAmount?: BigDecimal.ZERO,
                payBalanceDue = model.payBalanceDue,
                balanceDue = if (model.autoPayDetailsState is LoadingState.Finished) model.autoPayDetailsState.value.account.balanceDue else null,
                paymentOption = paymentOption
            ),
            if (isEnabled) AutoPayOutcome.ScheduledOutcome else AutoPayOutcome.CancelledOutcome
        )
    )
}

/**
 * Empty moves to UnchangedState and dismisses the action notice. Success first needs loaded
 * details, because the dashboard effects carry the loaded account.
 */
private fun onStateResult(
    model: AutoPayModel,
    event: AutoPayStateResult
): Next<AutoPayModel, AutoPayEffect> = when (event) {
    is AutoPayStateResult.Empty -> Next.next(
        model.copy(updateAutoPayState = AutoPayModel.UpdateAutoPayState.UnchangedState),
        setOf(AutoPayNotice.ActionNotice.DismissedActionNotice)
    )
    is AutoPayStateResult.Success -> {
        // The return inside each when leaves the whole handler with no change, so a result that
        // arrives before loading is ignored.
        val account = when (val autoPayDetailsState = model.autoPayDetailsState) {
            is LoadingState.Finished ->  autoPayDetailsState.value.account
            else -> return Next.noChange()
        }
        val isAutoPayEnabled = when (val autoPayDetailsState = model.autoPayDetailsState) {
            is LoadingState.Finished -> autoPayDetailsState.value.paymentRule.autoPayEnabled
            else -> return Next.noChange()
        }
        // UnknownFailureState with an enabled rule, and ServerFailureState, both reset to
        // UpdatedState and go to the dashboard. The other listed failures store the state and
        // raise notices. Any state not listed here changes nothing.
        when (val state = event.state) {
            is AutoPayModel.UpdateAutoPayState.FailedState.UnknownFailureState -> {
                // With an enabled rule the failed state is not stored. The screen returns to
                // UpdatedState and navigates away, while a disabled rule keeps the failure in the
                // model.
                if (isAutoPayEnabled) {
                    Next.next(
                        model.copy(updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState),
                        setOf(
                            AutoPayNotice.ActionNotice.ConfirmedActionNotice,
                            ShowDashboard(account)
                        )
                    )
                } else {
                    Next.next(
                        model.copy(updateAutoPayState = state),
                        setOf(AutoPayNotice.ActionNotice.ConfirmedActionNotice)
                    )
                }
            }
            is AutoPayModel.UpdateAutoPayState.FailedState.ValidationFailureState -> Next.next(
                model.copy(updateAutoPayState = state),
                setOf(AutoPayNotice.ActionNotice.ConfirmedActionNotice, AutoPayNotice.WarningNotice.OverdueWarningNotice)
            )

            is AutoPayModel.UpdateAutoPayState.FailedState.ServerFailureState -> Next.next(
                model.copy(updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState),
                setOf(ShowDashboard(account))
            )
            is AutoPayModel.UpdateAutoPayState.FailedState.TimedOutState -> Next.next(
                model.copy(updateAutoPayState = state),
                setOf(AutoPayNotice.ActionNotice.ConfirmedActionNotice, AutoPayNotice.WarningNotice.LimitWarningNotice)
            )
            is AutoPayModel.UpdateAutoPayState.FailedState.NetworkFailureState -> Next.next(
                model.copy(updateAutoPayState = state),
                setOf(AutoPayNotice.ActionNotice.DismissedActionNotice, AutoPayNotice.WarningNotice.OverdueWarningNotice)
            )
            else -> Next.noChange()
        }
    }
}

/**
 * Any edit clears the stored maxPaymentAmount and lifts the CancelledState guard by setting
 * UpdatedState.
 */
private fun onMaxPaymentAmountChanged(
    model: AutoPayModel,
    event: MaxPaymentAmountChanged
): Next<AutoPayModel, AutoPayEffect> {

    // A null amount clears the error flag. A non-null amount sets it exactly when FieldValidators
    // rejects it.
    return Next.next(
        model.copy(
            updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState,
            maxPaymentAmount = null,
            maxPaymentAmountError = if (event.amount != null) {
                !FieldValidators.isValidAmount(event.amount)
            } else {
                false
            }
        )
    )
}

/**
 * Only lifts the CancelledState guard, so a new update or cancel request can go through. Nothing
 * else in the model changes.
 */
private fun onUpdateAutoPayReset(model: AutoPayModel): Next<AutoPayModel, AutoPayEffect> {
    return Next.next(
        model.copy(updateAutoPayState = AutoPayModel.UpdateAutoPayState.UpdatedState)
    )
}

/**
 * True always selects YES with ApprovedOutcome. False needs two steps: from YES it goes to NO and
 * emits DeclinedOutcome, and a second false while at NO becomes NO_CONFIRMED with no effect.
 */
private fun onChangePayBalanceDue(
    model: AutoPayModel,
    event: ChangePayBalanceDueRequested
): Next<AutoPayModel, AutoPayEffect> =
    if (event.payBalanceDue) {
        Next.next(
            model.copy(payBalanceDue = AutoPayModel.PayBalanceDue.YES),
            setOf(AutoPayOutcome.ApprovedOutcome)
        )
    } else {
        // NO_CONFIRMED falls into the else branch. A further false therefore returns the model to
        // NO and emits DeclinedOutcome again.
        when (model.payBalanceDue) {
            AutoPayModel.PayBalanceDue.NO -> Next.next(model.copy(payBalanceDue = AutoPayModel.PayBalanceDue.NO_CONFIRMED))
            else -> Next.next(
                model.copy(payBalanceDue = AutoPayModel.PayBalanceDue.NO),
                setOf(AutoPayOutcome.DeclinedOutcome)
            )
        }
    }
