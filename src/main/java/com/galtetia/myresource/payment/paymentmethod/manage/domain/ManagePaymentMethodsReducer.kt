/*
 * Mobius-style update logic for the manage-payment-methods screen. `reduce` sends each event to
 * one private extension on the current model, and that extension returns an `l_2`: a new model, a
 * set of effects, both, or no change. Two per-method maps, `paymentMethodRemoveStates` and
 * `paymentMethodDefaultStates`, track outstanding operations. An entry is `Progress.Cancelled`
 * while its effect is out, becomes `Started` after an error, and is removed on success. Removal
 * runs in order: `ConfirmRemovePaymentMethodRequested` sets `removePaymentMethodId`, `Retry` sends
 * `RemovePaymentMethod`, and `PaymentMethodResult` settles it.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.spotify.mobius.Next
private fun ManagePaymentMethodsModel.onConfirmRemovePaymentMethod(): l_2 =
    if (removePaymentMethodId != null) {
        // If this id is already marked `Cancelled`, the pending id is cleared and no second
        // `RemovePaymentMethod` effect is emitted.
        if (paymentMethodRemoveStates[removePaymentMethodId] == Progress.Cancelled) {
            l_2.next(copy(removePaymentMethodId = null))
        } else {
            // `toMutableMap` returns a new map, so the previous model's map is left as it was.
            val newStates = paymentMethodRemoveStates.toMutableMap()
            newStates[removePaymentMethodId] = Progress.Cancelled
            l_2.next(
                copy(
                    paymentMethodRemoveStates = newStates,
                    removePaymentMethodId = null,
                ),
                setOf(RemovePaymentMethod(removePaymentMethodId)),
            )
        }
    } else {
        // With no pending id there is nothing to confirm, so the event is dropped.
        l_2.noChange()
    }

/**
 * An InProgress load is left running, so repeated Dismissed events do not emit
 * LoadPaymentMethods again.
 */
private fun ManagePaymentMethodsModel.onLoadPaymentMethods(): l_2 =
    if (paymentMethodsState is LoadingState.InProgress) {
        l_2.noChange()
    } else {
        l_2.next(
            copy(paymentMethodsState = LoadingState.InProgress()),
            setOf(LoadPaymentMethods),
        )
    }

/**
 * `Pending` becomes an `Error` with no throwable. `Fetched` replaces the whole state with the new
 * list.
 */
private fun ManagePaymentMethodsModel.onLoadPaymentMethodsResult(event: FetchResult): l_2 =
    when (event) {
        is FetchResult.Pending -> l_2.next(
            copy(paymentMethodsState = LoadingState.Error()),
        )

        is FetchResult.Fetched -> l_2.next(
            copy(
                paymentMethodsState = LoadingState.Finished(
                    event.paymentMethods,
                ),
            ),
        )
    }

private fun ManagePaymentMethodsModel.onPaymentMethodSelected(
    event: UpdatePaymentMethodRequested,
): l_2 = if (paymentMethodsState is LoadingState.Finished) {
    // `dispatch` emits the effect without changing the model. `!!` throws a `NullPointerException`
    // if no loaded method has the requested id. Outside `Finished` there is no list to search, so
    // the event is ignored.
    l_2.dispatch(
        setOf(
            ShowUpdatePaymentMethod(
                account = currentAccount,
                paymentMethod = paymentMethodsState.value.paymentMethods.firstOrNull { method ->
                    method.id == event.paymentMethodId
                }!!,
            ),
        ),
    )
} else {
    l_2.noChange()
}

private fun ManagePaymentMethodsModel.showAddPaymentMethod(): l_2 = l_2.dispatch(
    setOf(
        ShowAddPaymentMethod(currentAccount),
    ),
)

private fun ManagePaymentMethodsModel.onRemoveAutoPayResult(
    event: PaymentMethodResult,
): l_2 = when (event) {
    is PaymentMethodResult.Error -> l_2.next(
        copy(
            paymentMethodRemoveStates = paymentMethodRemoveStates.toMutableMap().apply {
                // The error moves the entry from `Cancelled` to `Started`, which stops blocking a
                // repeat of the confirm step. It also sets `removeError`.
                this[event.paymentMethodId] = Progress.Started
            },
            removeError = true,
        ),
    )

    is PaymentMethodResult.Success -> l_2.next(
        copy(
            paymentMethodsState = LoadingState.Finished(event.paymentMethods),
            paymentMethodRemoveStates = paymentMethodRemoveStates.toMutableMap().apply {
                // The success result carries the full updated list, which replaces
                // `paymentMethodsState`. Dropping the entry makes the transformer fall back to
                // `Progress.Finished` for it.
                remove(event.paymentMethodId)
            },
            removeError = false,
        ),
    )
}

private fun ManagePaymentMethodsModel.dismissRemoveDialog(): l_2 = l_2.next(
    copy(removePaymentMethodId = null),
)

// Ignored while a removal of the same payment method is still pending.
private fun ManagePaymentMethodsModel.onRemovePaymentMethodClicked(
    event: ChangeDefaultPaymentMethodRequested,
): l_2 =
    if (paymentMethodRemoveStates[event.paymentMethodId] == Progress.Cancelled) {
        l_2.noChange()
    } else {
        l_2.next(
            copy(
                paymentMethodDefaultStates = paymentMethodDefaultStates.toMutableMap().apply {
                    // Marks the default change for this id as outstanding until
                    // `UpdatePaymentMethodResult` arrives.
                    put(event.paymentMethodId, Progress.Cancelled)
                },
            ),
            setOf(
                ChangeDefaultPaymentMethod(
                    paymentMethodId = event.paymentMethodId,
                ),
            ),
        )
    }

private fun ManagePaymentMethodsModel.onDefaultPaymentMethodResult(
    event: UpdatePaymentMethodResult,
): l_2 = when (event) {
    is UpdatePaymentMethodResult.Error -> l_2.next(
        copy(
            paymentMethodDefaultStates = paymentMethodDefaultStates.toMutableMap().apply {
                // The entry moves to `Started` after an error. `defaultError` stays true until
                // `Initial` clears it.
                this[event.paymentMethodId] = Progress.Started
            },
            defaultError = true,
        ),
    )

    is UpdatePaymentMethodResult.Success -> l_2.next(
        copy(
            paymentMethodsState = if (paymentMethodsState is LoadingState.Finished) {
                // The new default id is patched into the loaded list instead of reloading. States
                // other than `Finished` have no list and are kept as they are.
                paymentMethodsState.copy(
                    value = paymentMethodsState.value.copy(
                        defaultPaymentMethodId = event.paymentMethodId,
                    ),
                )
            } else {
                paymentMethodsState
            },
            paymentMethodDefaultStates = paymentMethodDefaultStates.toMutableMap().apply {
                remove(event.paymentMethodId)
            },
            defaultError = false,
        ),
    )
}

private fun ManagePaymentMethodsModel.dismissDefaultError(): l_2 = l_2.next(
    copy(defaultError = false),
)

private fun ManagePaymentMethodsModel.dismissRemoveError(): l_2 = l_2.next(
    copy(removeError = false),
)
private fun ManagePaymentMethodsModel.dismissRemoveAutoPayError(): l_2 = l_2.next(
    copy(removeAutoPayError = false),
)

// The auto-pay payment method can't be removed; an error is shown instead of the remove dialog.
private fun ManagePaymentMethodsModel.toggleAutoPay(
    event: ConfirmRemovePaymentMethodRequested,
): l_2 =
    if (paymentMethodsState is LoadingState.Finished) {
        // For example, with `autoPayPaymentMethodId` 7, requesting id 7 sets `removeAutoPayError`
        // and clears the pending id, while id 8 becomes the pending id.
        if (event.paymentMethodId == paymentMethodsState.value.autoPayPaymentMethodId) {
            l_2.next(
                copy(
                    removePaymentMethodId = null,
                    removeAutoPayError = true,
                ),
            )
        } else {
            l_2.next(
                copy(
                    removePaymentMethodId = event.paymentMethodId,
                    removeAutoPayError = false,
                ),
            )
        }
    } else {
        l_2.noChange()
    }

/**
 * `Next` of this screen's model and effect type, returned by every handler.
 */
typealias l_2 = Next<ManagePaymentMethodsModel, ManagePaymentMethodsEffect>

/**
 * Each event type is handled by exactly one handler. Effects come only from the handlers that pass
 * a set to `next` or `dispatch`.
 */
fun reduce(model: ManagePaymentMethodsModel, event: ManagePaymentMethodsEvent): l_2 =
    when (event) {
        is Back -> model.dismissRemoveAutoPayError()
        is Reloaded -> model.dismissRemoveError()
        is Initial -> model.dismissDefaultError()
        is UpdatePaymentMethodResult -> model.onDefaultPaymentMethodResult(event)
        is ChangeDefaultPaymentMethodRequested -> model.onRemovePaymentMethodClicked(event)
        is Retry -> model.onConfirmRemovePaymentMethod()
        is Refresh -> model.dismissRemoveDialog()
        is ConfirmRemovePaymentMethodRequested -> model.toggleAutoPay(event)
        is UpdatePaymentMethodRequested -> model.onPaymentMethodSelected(event)
        is Done -> model.showAddPaymentMethod()
        is PaymentMethodResult -> model.onRemoveAutoPayResult(event)
        is FetchResult -> model.onLoadPaymentMethodsResult(event)
        is Dismissed -> model.onLoadPaymentMethods()
    }
