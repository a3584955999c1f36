/*
 * Continues an upsert: a failed upsert passes its throwable on. A successful one runs
 * handleDefault with the returned id, the fallback id and the default flag, then
 * UpsertDefaultResultMapper reloads the list before the final result is emitted.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Single
import io.reactivex.SingleSource
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.Result

internal class UpsertResultMapper(
    private val store: PaymentMethodsStoreImpl,
    private val paymentMethodId: PaymentMethodId,
    private val isDefault: Boolean
) : (Result<PaymentMethodId>) -> SingleSource<Result<Unit>> {
    override fun invoke(upsertResult: Result<PaymentMethodId>): SingleSource<Result<Unit>> = when (upsertResult) {
        is Result.Error -> Single.just(Result.Error(upsertResult.throwable))
        is Result.Success -> store
            .handleDefault(upsertResult, paymentMethodId, isDefault)
            .flatMap(UpsertDefaultResultMapper(store))
    }
}
