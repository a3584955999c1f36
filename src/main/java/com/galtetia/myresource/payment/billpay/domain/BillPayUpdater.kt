/*
 * Implements the Mobius update function for bill pay: update routes each event by type to one
 * handler, which returns a new model, effects to run, both, or no change. Handlers only copy the
 * model, and payment submission and navigation happen in the effects they emit. The
 * paymentInProgress flag is set when a request is accepted and cleared when a PaymentsState result
 * arrives.
 */
package com.galtetia.myresource.payment.billpay.domain

import com.spotify.mobius.Next
import validation.FieldValidators
import java.math.BigDecimal
import com.galtetia.myresource.common.domain.PaymentMethod

/**
 * Clears the stored payment result and leaves every other field as is.
 */
private fun onErrorDismissed(model: BillPayModel): Next<BillPayModel, BillPayEffect> {
    val newModel = model.copy(paymentFinished = null)
    return Next.next(newModel)
}

/**
 * Emits the BillPayError effect with no model change.
 */
private fun onReturnToDashboard(): Next<BillPayModel, BillPayEffect> {
    return Next.dispatch(setOf(BillPayError))
}

/**
 * An empty or non-numeric string keeps the previous amount and sets the error flag.
 * "12.50" is stored as 12.50, and the validator sets the error flag.
 */
private fun onAmountInput(model: BillPayModel, event: AmountInputEvent): Next<BillPayModel, BillPayEffect> {
    val paymentAmount = event.paymentAmount.toBigDecimalOrNull()
        ?: return Next.next(model.copy(paymentAmountError = true))
    val newModel = model.copy(
        paymentAmountTotal = paymentAmount,
        paymentAmountError = !FieldValidators.isValidPaymentAmount(paymentAmount)
    )
    return Next.next(newModel)
}

/**
 * Idle marks the details as failed but leaves paymentDetailsInProgress untouched. Success keeps
 * only non-null PaymentMethod entries, and a null list stays null.
 */
private fun onPaymentMethods(model: BillPayModel, event: PaymentMethodsState): Next<BillPayModel, BillPayEffect> {
    return when (event) {
        is PaymentMethodsState.PaymentMethodsIdle -> {
            val newModel = model.copy(
                paymentDetailsError = true
            )
            Next.next(newModel)
        }
        is PaymentMethodsState.PaymentMethodsSuccess -> {
            val newModel = model.copy(
                paymentMethods = event.paymentMethods?.filterIsInstance<PaymentMethod>(),
                email = event.email,
                paymentDetailsError = false,
                paymentDetailsInProgress = false
            )
            Next.next(newModel)
        }
    }
}

/**
 * Sets the details flag before emitting BillPayIdle, so it stays set until a PaymentMethodsSuccess
 * clears it.
 */
private fun onBillPayStart(model: BillPayModel): Next<BillPayModel, BillPayEffect> {
    val newModel = model.copy(
        paymentDetailsInProgress = true
    )
    return Next.next(newModel, setOf(BillPayIdle))
}

private fun onPaymentsState(model: BillPayModel, event: PaymentsState): Next<BillPayModel, BillPayEffect> {
    val newModel = model.copy(
        paymentInProgress = false,
        paymentFinished = event
    )
    return Next.next(newModel)
}

private fun onBillPayDone(model: BillPayModel): Next<BillPayModel, BillPayEffect> =
    Next.dispatch(setOf(NavigationEffect(model.currentAccount)))

/**
 * Ignores the request while a payment is in progress, when the account has no balance due, or
 * while the amount is flagged invalid, so a repeated request during a payment sends nothing.
 * Otherwise it records the method, clears any old result and emits AttemptPayment.
 */
private fun onPaymentRequest(model: BillPayModel, event: PaymentRequest): Next<BillPayModel, BillPayEffect> {
    val account = model.currentAccount
    return if (model.paymentInProgress
        || account.balanceDue == null
        || model.paymentAmountError
    ) {
        Next.noChange()
    } else {
        val newModel = model.copy(
            selectedPaymentMethod = event.paymentMethod,
            paymentInProgress = true,
            paymentFinished = null
        )
        Next.next(
            newModel,
            setOf(
                AttemptPayment(
                    paymentMethod = event.paymentMethod,
                    balanceDue = account.balanceDue ?: BigDecimal.ZERO,
                    paymentAmount = event.paymentAmount?.let { BigDecimal(it) },
                    date = event.paymentDate
                )
            )
        )
    }
}

private fun onPaymentPending(model: BillPayModel, event: PaymentPendingState): Next<BillPayModel, BillPayEffect> {
    return when (event) {
        is PaymentPendingState.PaymentPendingIdle -> Next.noChange()
        is PaymentPendingState.PaymentPendingSuccess -> {
            val newModel = model.copy(
                pendingPayment = event.pending
            )
            Next.next(newModel)
        }
    }
}

/**
 * The when is used as a value, so it must cover every event type, and a new BillPayEvent subtype
 * needs a branch here.
 */
fun update(model: BillPayModel, event: BillPayEvent): Next<BillPayModel, BillPayEffect> {
    return when (event) {
        is BillPayStart -> onBillPayStart(model)
        is PaymentMethodsState -> onPaymentMethods(model, event)
        is PaymentRequest -> onPaymentRequest(model, event)
        is PaymentsState -> onPaymentsState(model, event)
        is PaymentPendingState -> onPaymentPending(model, event)
        is BillPayDone -> onBillPayDone(model)
        is AmountInputEvent -> onAmountInput(model, event)
        is ErrorDismissedEvent -> onErrorDismissed(model)
        is ReturnToDashboardEvent -> onReturnToDashboard()
    }
}
