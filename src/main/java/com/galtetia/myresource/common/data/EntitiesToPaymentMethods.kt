/*
 * Converts cached payment-method entities into an Observable stream of results. A non-empty list
 * gives one Success, and an empty list completes with no items.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.galtetia.myresource.common.data.db.PaymentMethodEntity
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Result

internal object EntitiesToPaymentMethods : (List<PaymentMethodEntity>) -> ObservableSource<Result<List<PaymentMethod>>> {

    // An empty cache emits nothing so that the remote source is used instead
    override fun invoke(paymentMethodsList: List<PaymentMethodEntity>): ObservableSource<Result<List<PaymentMethod>>> =
        if (paymentMethodsList.isNotEmpty()) {
            // Emits exactly one Success whose list keeps the entities' order, each mapped through
            // toPaymentMethod.
            Observable.just<Result<List<PaymentMethod>>>(
                Result.Success(paymentMethodsList.map(PaymentMethodEntity::toPaymentMethod))
            )
        } else Observable.empty<Result<List<PaymentMethod>>>()
}
