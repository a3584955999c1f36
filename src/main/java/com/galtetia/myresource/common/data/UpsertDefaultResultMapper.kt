/*
 * After a default was handled, an error becomes a fresh Result.Error. A success triggers
 * get(true), which reloads and caches the list remotely, then passes the original success on while
 * ignoring the reload's result.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Single
import io.reactivex.SingleSource
import com.galtetia.myresource.common.domain.Result

import kotlin.Unit
internal class UpsertDefaultResultMapper(
    private val store: PaymentMethodsStoreImpl
) : (Result<Unit>) -> SingleSource<Result<Unit>> {
    override fun invoke(defaultResult: Result<Unit>): SingleSource<Result<Unit>> = when (defaultResult) {
        is Result.Error -> Single.just(Result.Error())
        // Refresh the stored payment methods, then pass the default result on
        is Result.Success -> store.get(true).map { defaultResult }
    }
}
