package com.galtetia.myresource.common.data

import io.reactivex.Single as r_2
import io.reactivex.SingleSource as v_2
import com.galtetia.myresource.common.domain.Result

import kotlin.Unit as k_2
/**
 * Forces a store refresh only when setting the default succeeded; an error skips the store.
 */
internal class UpsertDefaultResultMapper(
    private val store: PaymentMethodsStoreImpl
) : (Result<k_2>) -> v_2<Result<k_2>> {
    /**
     * The error branch emits a new Result.Error without a cause.
     */
    override fun invoke(defaultResult: Result<k_2>): v_2<Result<k_2>> = when (defaultResult) {
        is Result.Error -> r_2.just(Result.Error())
        // Refresh the stored payment methods, then pass the default result on
        is Result.Success -> store.get(true).map { defaultResult }
    }
}
