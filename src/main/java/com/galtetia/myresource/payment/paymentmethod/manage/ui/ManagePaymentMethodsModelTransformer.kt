/*
 * Converts the stream of domain models into a stream of `LoadingState` view models for the screen.
 * The non-finished states carry over without model details, and `Error` keeps only its throwable.
 * `Finished` is expanded into one item per payment method, merged with per-method progress and the
 * dialog and error flags. `subscribeOn` chooses the scheduler on which the upstream is subscribed.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import android.content.Context
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ManagePaymentMethodsModel
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Progress

class ManagePaymentMethodsModelTransformer(
    private val context: Context,
    private val scheduler: Scheduler,
) : ObservableTransformer<ManagePaymentMethodsModel, LoadingState<ManagePaymentMethodsViewModel>> {

    override fun apply(
        models: Observable<ManagePaymentMethodsModel>,
    ): ObservableSource<LoadingState<ManagePaymentMethodsViewModel>> =
        models.map { model ->
            when (val state = model.paymentMethodsState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(state.throwable)
                is LoadingState.InProgress -> LoadingState.InProgress()
                is LoadingState.Finished -> buildState(state.value, model, context)
            }
        }.subscribeOn(scheduler)

    private fun buildState(
        paymentMethods: PaymentMethods,
        model: ManagePaymentMethodsModel,
        context: Context,
    ): LoadingState<ManagePaymentMethodsViewModel> {
        // Every method must be `PaymentMethod.Remote`. Any other kind throws a
        // `ClassCastException` here and ends the stream with an error.
        val paymentMethodViewModels = paymentMethods.paymentMethods.map { method ->
            method as PaymentMethod.Remote
            PaymentMethodItemMapper.map(
                method,
                context,
                paymentMethods.defaultPaymentMethodId,
                model.paymentMethodDefaultStates[method.id] ?: Progress.Finished,
                model.paymentMethodRemoveStates[method.id] ?: Progress.Finished,
            )
        }
        return LoadingState.Finished(
            value = ManagePaymentMethodsViewModel(
                paymentMethods = paymentMethodViewModels,
                paymentMethodId = model.removePaymentMethodId?.value,
                hasUpdateError = model.defaultError,
                hasRemoveError = model.removeError,
                hasAutoPayError = model.removeAutoPayError,
            ),
        )
    }
}
