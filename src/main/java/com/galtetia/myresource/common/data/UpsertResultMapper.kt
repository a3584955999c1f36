package com.galtetia.myresource.common.data

import io.reactivex.Single as r_2
import io.reactivex.SingleSource as v_2
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.Result

/**
 * Default handling runs only after a successful upsert. An upsert error is passed on with its
 * throwable, and the store is not touched.
 */
internal class UpsertResultMapper(
    private val store: PaymentMethodsStoreImpl,
    private val paymentMethodId: PaymentMethodId,
    private val isDefault: Boolean
) : (Result<PaymentMethodId>) -> v_2<Result<Unit>> {
    override fun invoke(upsertResult: Result<PaymentMethodId>): v_2<Result<Unit>> = when (upsertResult) {
        is Result.Error -> r_2.just(Result.Error(upsertResult.throwable))
        is Result.Success -> store
            .handleDefault(upsertResult, paymentMethodId, isDefault)
            .flatMap(UpsertDefaultResultMapper(store))
    }
}
